package com.elnerix.tests.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.IEditorPart;
import org.junit.Test;

import com.elnerix.analysis.editors.cbrowser.CBrowserTrace;
import com.elnerix.analysis.editors.trace.sim.SimTraceDataExporter;
import com.elnerix.analysis.editors.trace.sim.SimTraceEditor;
import com.elnerix.analysis.editors.trace.sim.SimTraceTableViewer;

/**
 * The simulator trace of a data file, opened from the Data Source Explorer: the Sim Trace editor
 * shows the instructions the simulator ran; a filter from the filter dialog narrows them, a find selects
 * the next match, and the export writes the rows shown to a CSV file. A line's source opens in an editor.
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

	/** An exporter given the trace object alone, without the viewer whose columns it writes, cancels the export. */
	@Test
	public void anExportWithoutTheViewerIsCancelled() throws Exception {
		AnalysisUI.connectEngine();
		Object[] menus = AnalysisUI.addMenus();
		IFile file = AnalysisUI.dataFile(AnalysisUI.newProject("simexport"), "sim.datafile",
				"objects=1\nobject.0.type=SimTrace\nobject.0.name=Trace\nobject.0.guid=sim-0002\nobject.0.insn.0=0x100,MOVE.L D0;D1,2,main.c,10,\n");
		IEditorPart editor = AnalysisUI.openFromExplorer(file, "Trace");
		File csv = new File(Files.createTempDirectory("simtrace").toFile(), "trace.csv");
		IStatus[] result = new IStatus[1];
		JobChangeAdapter exportDone = new JobChangeAdapter() {
			public void done(IJobChangeEvent event) {
				if (event.getJob().getName().equals("Exporting Sim Trace Data"))
					result[0] = event.getResult();
			}
		};
		Job.getJobManager().addJobChangeListener(exportDone);
		try {
			AnalysisUI.answerFileDialog("trace");
			new SimTraceDataExporter(editor.getSite().getShell(), csv.getParent(), ((SimTraceEditor) editor).getViewer().getTraceObj()).export2CSV();
			AnalysisUI.waitFor("the export's end", 20000, () -> result[0] != null);
			assertEquals(IStatus.CANCEL, result[0].getSeverity());
		} finally {
			Job.getJobManager().removeJobChangeListener(exportDone);
			AnalysisUI.page().closeEditor(editor, false);
			AnalysisUI.removeMenus(menus);
		}
	}

	/**
	 * The source of a trace line whose file was deleted from the workspace: after the user has asked not to be told of
	 * missing files again, the source of the next line, in another file, still opens.
	 */
	@Test
	public void theSourceOfALineOpensAfterTheLastSourceWasDeleted() throws Exception {
		org.eclipse.core.resources.IProject project = AnalysisUI.newProject("simsource");
		IFile[] sources = new IFile[3];
		for (int i = 0; i < sources.length; i++) {
			sources[i] = project.getFile("f" + i + ".c");
			sources[i].create(new java.io.ByteArrayInputStream("int a;\nint b;\n".getBytes()), true, null);
		}
		// the missing-file message: Don't show this message any more, then OK
		Display display = Display.getCurrent();
		boolean[] done = new boolean[1];
		display.timerExec(100, new Runnable() {
			public void run() {
				Shell message = Arrays.stream(display.getShells()).filter(s -> s.isVisible() && s.getText().equals("View Source")).findFirst()
						.orElse(null);
				if (message == null) {
					if (!done[0])
						display.timerExec(100, this);
					return;
				}
				Button never = AnalysisUI.find(message, Button.class).stream().filter(b -> (b.getStyle() & SWT.CHECK) != 0).findFirst().get();
				never.setSelection(true);
				never.notifyListeners(SWT.Selection, new Event());
				AnalysisUI.press(message, "OK");
			}
		});
		CBrowserTrace browser = new CBrowserTrace(null, AnalysisUI.page());
		try {
			browser.showSource(sources[0].getLocation().toOSString(), 1);
			sources[0].delete(true, null);
			browser.showSource(sources[1].getLocation().toOSString(), 1);
			browser.showSource(sources[1].getLocation().toOSString(), 2);
			sources[1].delete(true, null);
			browser.showSource(sources[2].getLocation().toOSString(), 1);
			assertEquals("f2.c", AnalysisUI.page().getActiveEditor().getEditorInput().getName());
		} finally {
			done[0] = true;
			browser.cleanup();
			AnalysisUI.page().closeAllEditors(false);
		}
	}
}
