package com.elnerix.tests.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.IEditorPart;
import org.junit.Test;

import com.elnerix.analysis.editors.trace.sim.SimTraceDataExporter;
import com.elnerix.analysis.editors.trace.sim.SimTraceEditor;
import com.elnerix.analysis.editors.trace.sim.SimTraceTableViewer;

/**
 * The simulator trace of a data file, opened from the Data Source Explorer: the Sim Trace editor
 * shows the instructions the simulator ran; a filter from the filter dialog narrows them, a find selects
 * the next match, and the export writes the rows shown to a CSV file.
 */
public class SimTraceEditorTest {

	@Test
	public void viewFilterFindAndExportTrace() throws Exception {
		AnalysisUI.connectEngine();
		Object[] menus = AnalysisUI.addMenus();
		IFile file = AnalysisUI.dataFile(AnalysisUI.newProject("simtrace"), "sim.datafile",
				"objects=1\nobject.0.type=SimTrace\nobject.0.name=Trace\nobject.0.guid=sim-0001\n"
						+ "object.0.insn.0=0x100,MOVE.L D0;D1,2,main.c,10,start\n" + "object.0.insn.1=0x104,ADD.L #1;D1,3,main.c,11,\n"
						+ "object.0.insn.2=0x106,MOVE.L D1;(A0),7,main.c,12,\n" + "object.0.insn.3=0x108,BRA 0x100,9,main.c,13,loop\n"
						+ "object.0.insn.4=0x100,MOVE.L D0;D1,11,main.c,10,\n");
		IEditorPart editor = AnalysisUI.openFromExplorer(file, "Trace");
		File csv = File.createTempFile("simtrace", ".csv");
		try {
			SimTraceTableViewer viewer = ((SimTraceEditor) editor).getViewer();
			Table table = AnalysisUI.table(editor, "EvtIdx");
			// the viewer fetches the rows that fit in the table once it is laid out
			AnalysisUI.waitFor("the trace table's layout", 10000, () -> table.getSize().y > table.getHeaderHeight() + 6 * table.getItemHeight());
			assertEquals(5, table.getItemCount());
			assertEquals("MOVE.L D0;D1", table.getItem(0).getText(1));
			assertEquals("4", table.getItem(2).getText(23));
			assertEquals("loop", table.getItem(3).getText(2));

			viewer.performFilter("Disassembly LIKE \"MOVE%\" AND Cycles > 2", true);
			assertEquals(2, table.getItemCount());
			assertEquals("3", table.getItem(0).getText(0));
			assertEquals("5", table.getItem(1).getText(0));

			viewer.performFilter("", true);
			table.setSelection(0);
			viewer.performFind("SrcLine = 10", false);
			assertEquals(4, table.getSelectionIndex());

			java.lang.reflect.Method export = SimTraceDataExporter.class.getDeclaredMethod("export", IProgressMonitor.class, String.class,
					String[].class, int.class, int.class);
			export.setAccessible(true);
			export.invoke(new SimTraceDataExporter(editor.getSite().getShell(), csv.getParent(), viewer.getTraceObj(), viewer),
					new NullProgressMonitor(), csv.getPath(), viewer.ColToBeExported(), 0, 5);
			List<String> lines = Files.readAllLines(csv.toPath());
			assertEquals(6, lines.size());
			assertTrue(lines.get(0), lines.get(0).startsWith("EvtIdx,Disassembly,Description,PC Value,"));
			assertTrue(lines.get(4), lines.get(4).startsWith("4,BRA 0x100,loop,0x00000108,"));
			assertTrue(lines.get(4), lines.get(4).endsWith(",2,9"));
		} finally {
			csv.delete();
			AnalysisUI.page().closeEditor(editor, false);
			AnalysisUI.removeMenus(menus);
		}
	}
}
