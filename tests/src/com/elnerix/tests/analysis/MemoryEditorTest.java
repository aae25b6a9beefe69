package com.elnerix.tests.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.eclipse.core.resources.IFile;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.IEditorPart;
import org.junit.Test;

import com.elnerix.analysis.editors.memerr.MemErrEditorInput;
import com.elnerix.analysis.editors.memory.MemEditor;
import com.elnerix.analysis.editors.memory.MemEditorInput;

/**
 * The memory-usage and memory-error data objects of a data file, opened as the Data Source Explorer opens
 * them: the engine replays the memory calls the collection recorded; the Memory editor shows the usage per
 * call type, function and pool, the Memory Errors editor the frees of blocks not taken and the leaks.
 */
public class MemoryEditorTest {
	private static final String CALLS = "call.0=malloc,app::init(int),1,100,0x2000,1,main,main,start\n"
			+ "call.1=malloc,app::init(int),1,300,0x2100,1,main,main,start\n" + "call.2=free,app::done(),1,100,0x2000,1,main,main,start\n"
			+ "call.3=malloc,logger,2,50,0x3000,2,log,log_task,start\n" + "call.4=free,app::done(),1,0,0x4000,1,main,main,start\n";

	private static String object(int n, String type, String guid) {
		return "object." + n + ".type=" + type + "\nobject." + n + ".name=" + type + "\nobject." + n + ".guid=" + guid + "\n"
				+ CALLS.replaceAll("(?m)^call", "object." + n + ".call");
	}

	@Test
	public void usagePerFunctionAndErrors() throws Exception {
		AnalysisUI.connectEngine();
		Object[] menus = AnalysisUI.addMenus();
		IFile file = AnalysisUI.dataFile(AnalysisUI.newProject("memory"), "heap.datafile",
				"objects=2\n" + object(0, "Memory", "mem-0001") + object(1, "MemoryErrors", "mem-0002"));
		IEditorPart usage = AnalysisUI.page().openEditor(new MemEditorInput(file, "mem-0001"), "com.elnerix.analysis.editors.memory.MemEditor", true);
		IEditorPart errors = null;
		try {
			Table table = AnalysisUI.table(usage, "Call Type");
			assertEquals(3, table.getItemCount());
			// init took 100 and 300 bytes, of which done gave back the first 100
			assertEquals("init", table.getItem(0).getText(1));
			assertEquals("2", table.getItem(0).getText(3));
			assertEquals("200", table.getItem(0).getText(6));
			assertEquals("300", table.getItem(0).getText(7));
			assertEquals("400", table.getItem(0).getText(9));
			assertEquals("85.714", table.getItem(0).getText(8));
			assertEquals("free", table.getItem(1).getText(0));

			errors = AnalysisUI.page().openEditor(new MemErrEditorInput(file, "mem-0002"), "com.elnerix.analysis.editors.memerr.MemErrEditor", true);
			table = AnalysisUI.table(errors, "Error");
			assertEquals(3, table.getItemCount());
			assertEquals("Invalid free", table.getItem(0).getText(0));
			assertEquals("done", table.getItem(0).getText(5));
			assertEquals("Memory leak", table.getItem(1).getText(0));
			assertEquals("300", table.getItem(1).getText(2));
			assertEquals("log", table.getItem(2).getText(4));
			assertEquals("log_task", table.getItem(2).getText(6));
		} finally {
			AnalysisUI.page().closeEditor(usage, false);
			if (errors != null)
				AnalysisUI.page().closeEditor(errors, false);
			AnalysisUI.removeMenus(menus);
		}
	}

	/** A memory editor whose data object the data file does not hold shows nothing, is made the active editor, and closes again. */
	@Test
	public void memoryEditorWithoutItsDataObject() throws Exception {
		AnalysisUI.connectEngine();
		Object[] menus = AnalysisUI.addMenus();
		IFile file = AnalysisUI.dataFile(AnalysisUI.newProject("nomemory"), "heap.datafile", "objects=1\n" + object(0, "Memory", "mem-0001"));
		IEditorPart usage = AnalysisUI.page().openEditor(new MemEditorInput(file, "mem-0009"), "com.elnerix.analysis.editors.memory.MemEditor", true);
		try {
			assertNull(((MemEditor) usage).getViewer());
			usage.getEditorSite().getActionBarContributor().setActiveEditor(usage);
			AnalysisUI.waitFor("the editor to close", 5000, () -> !Arrays.asList(AnalysisUI.page().getEditors()).contains(usage));
		} finally {
			AnalysisUI.page().closeEditor(usage, false);
			AnalysisUI.removeMenus(menus);
		}
	}
}
