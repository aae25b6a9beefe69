package com.elnerix.tests.analysis;

import static com.elnerix.tests.analysis.AnalysisUI.find;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.IEditorPart;
import org.junit.Test;

import com.elnerix.analysis.editors.log.LogEditorInput;

/**
 * The log of a collected trace, opened from its data file as the Data Source Explorer opens it:
 * the Engine Log editor shows one row a log line, its fields split at the data object's separator.
 */
public class LogEditorTest {

	@Test
	public void theTraceLogShowsOneRowALineSplitIntoItsFields() throws Exception {
		AnalysisUI.connectEngine();
		// the welcome page, maximized at the first start, would hide the editor
		org.eclipse.ui.intro.IIntroManager intro = org.eclipse.ui.PlatformUI.getWorkbench().getIntroManager();
		if (intro.getIntro() != null)
			intro.closeIntro(intro.getIntro());
		IProject project = AnalysisUI.newProject("logs");
		File log = File.createTempFile("trace", ".log");
		Files.write(log.toPath(), "I;12.5;collection started\nW;13.0;trace buffer full\n".getBytes());
		String guid = "6f1c2b1e-0000-4000-8000-000000000013";
		IFile file = project.getFile("run.datafile");
		file.create(new ByteArrayInputStream(("name=run.datafile\nguid=6f1c2b1e-0000-4000-8000-000000000011\n"
				+ "uiPlugin=MCU_HCS08\nobjects=1\nobject.0.type=HCS08Trace\nobject.0.name=HCS08 Trace\nobject.0.guid=" + guid
				+ "\nobject.0.logFile=" + log.getPath().replace("\\", "/") + "\nobject.0.logSeparator=;\n").getBytes()), true, null);

		IEditorPart editor = AnalysisUI.page().openEditor(new LogEditorInput(file, guid), "com.elnerix.analysis.editors.log.LogEditor", true);
		try {
			java.util.List<Table> tables = find(editor.getSite().getShell(), Table.class);
			Table table = tables.stream().filter(t -> t.getItemCount() > 0 && t.getItem(0).getText(0).equals("I")).findFirst()
					.orElseThrow(() -> new AssertionError("no log table among " + tables.size() + " tables: "
							+ tables.stream().map(t -> t.getItemCount() + (t.getItemCount() > 0 ? ":" + t.getItem(0).getText(0) : ""))
									.collect(java.util.stream.Collectors.joining(","))));
			assertEquals(2, table.getItemCount());
			assertEquals("13.0", table.getItem(1).getText(1));
			assertEquals("trace buffer full", table.getItem(1).getText(2));
		} finally {
			AnalysisUI.page().closeEditor(editor, false);
			log.delete();
		}
	}
}
