package com.elnerix.tests.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.eclipse.core.resources.IFile;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.IEditorPart;
import org.junit.Test;

import com.elnerix.analysis.DataFileRegistry;
import com.elnerix.analysis.editors.etc.gutter.PagedPosition;
import com.elnerix.analysis.editors.trace.BookmarkAnnotation;
import com.elnerix.analysis.editors.trace.BookmarkAnnotationModel;
import com.elnerix.analysis.editors.trace.BookmarkGutterColumn;
import com.elnerix.analysis.editors.trace.cfv1.CFv1TraceEditor;
import com.elnerix.analysis.editors.trace.cfv1.CFv1TraceEditorInput;
import com.elnerix.analysis.editors.trace.cfv1.CFv1TraceTableViewer;
import com.elnerix.analysis.editors.trace.hcs08.HCS08TraceDataExporter;
import com.elnerix.analysis.editors.trace.hcs08.HCS08TraceEditor;
import com.elnerix.analysis.editors.trace.hcs08.HCS08TraceEditorInput;
import com.elnerix.analysis.editors.trace.hcs08.HCS08TraceTableViewer;

/**
 * The HCS08 and ColdFire V1 traces of a data file, opened from the Data Source Explorer: the engine decodes the
 * collected trace against the program's functions, and the trace editor shows each traced instruction with its
 * function, event index, address, disassembly, raw bytes and cycles. A filter from Edit > Filter narrows the trace
 * to the lines that meet it, a find selects the next one.
 */
public class HCS08TraceEditorTest {

	/** A data file in a new project holding a trace object of the type: the program's two functions and five traced lines. */
	static IFile traceFile(String type, String project) throws Exception {
		return AnalysisUI.dataFile(AnalysisUI.newProject(project), "board.datafile", TRACE.replace("HCS08Trace", type));
	}

	/** The data file's trace object of an HCS08. */
	static final String TRACE = "objects=1\nobject.0.type=HCS08Trace\nobject.0.name=Trace Data\nobject.0.guid=HCS08Trace-0001\n"
						+ "object.0.function.0=main\nobject.0.function.0.insn.0=0x100,LDA #1,A6 01,main.c,10,10\n"
						+ "object.0.function.0.insn.1=0x102,JSR 0x200,BD 02 00,main.c,11,11\nobject.0.function.0.insn.2=0x105,BRA 0x100,20 F9,main.c,12,12\n"
						+ "object.0.function.1=inc\nobject.0.function.1.insn.0=0x200,INCA,4C,main.c,5,5\nobject.0.function.1.insn.1=0x201,RTS,81,main.c,6,6\n"
						+ "object.0.trace.0=insn,0x100,2\nobject.0.trace.1=call,0x102,5\nobject.0.trace.2=insn,0x200,1\n"
						+ "object.0.trace.3=return,0x201,6\nobject.0.trace.4=branch,0x105,3\n";

	/** The editor's trace table, once laid out: the whole trace fits in it. */
	private static Table traceTable(IEditorPart editor) throws Exception {
		Table table = AnalysisUI.table(editor, "Function");
		AnalysisUI.waitFor("the trace table's layout", 10000, () -> table.getSize().y > table.getHeaderHeight() + 5 * table.getItemHeight());
		AnalysisUI.settle(200);
		return table;
	}

	@Test
	public void tracedInstructionsWithTheirFunctions() throws Exception {
		AnalysisUI.connectEngine();
		Object[] menus = AnalysisUI.addMenus();
		IEditorPart editor = AnalysisUI.openFromExplorer(traceFile("HCS08Trace", "hcs08trace"), "Trace");
		try {
			Table table = traceTable(editor);
			assertEquals(5, table.getItemCount());
			assertEquals("main", table.getItem(0).getText(0));
			assertEquals("0x100", table.getItem(0).getText(2));
			assertEquals("A601", table.getItem(0).getText(4));
			assertEquals("JSR 0x200", table.getItem(1).getText(3));
			assertEquals("5", table.getItem(1).getText(5));
			assertEquals("inc", table.getItem(2).getText(0));
			assertEquals("INCA", table.getItem(2).getText(3));
			assertEquals("", table.getItem(3).getText(0));
			assertEquals("RTS", table.getItem(3).getText(3));
			assertEquals("main", table.getItem(4).getText(0));
			assertEquals("4", table.getItem(4).getText(1));
			assertEquals("BRA 0x100", table.getItem(4).getText(3));
		} finally {
			AnalysisUI.page().closeEditor(editor, false);
			AnalysisUI.removeMenus(menus);
		}
	}

	@Test
	public void filterAndFindInTheTrace() throws Exception {
		AnalysisUI.connectEngine();
		Object[] menus = AnalysisUI.addMenus();
		IEditorPart editor = AnalysisUI.openFromExplorer(traceFile("HCS08Trace", "hcs08filter"), "Trace");
		try {
			HCS08TraceTableViewer viewer = ((HCS08TraceEditor) editor).getViewer();
			// Edit > Filter: the expression typed in the trace filter dialog
			AnalysisUI.editMenu(menus, "Filter (Ctrl-R)", "Trace Filter", dialog -> {
				AnalysisUI.find(dialog, org.eclipse.swt.widgets.Text.class).stream().filter(t -> (t.getStyle() & org.eclipse.swt.SWT.WRAP) != 0)
						.findFirst().get().setText("Function = \"main\" AND Cycles > 2");
				AnalysisUI.press(dialog, "FILTER");
			});
			Table table = traceTable(editor);
			assertEquals(2, table.getItemCount());
			assertEquals("JSR 0x200", table.getItem(0).getText(3));
			assertEquals("BRA 0x100", table.getItem(1).getText(3));

			viewer.performFilter("", false);
			table = traceTable(editor);
			assertEquals(5, table.getItemCount());
			table.setSelection(0);
			viewer.performFind("Address = 0x201", false);
			assertEquals(3, table.getSelectionIndex());
		} finally {
			AnalysisUI.page().closeEditor(editor, false);
			AnalysisUI.removeMenus(menus);
		}
	}

	/** A filter the engine cannot read: the viewer's error dialog shows the engine's words for the fault. */
	@Test
	public void aFilterWithASyntaxErrorShowsTheFault() throws Exception {
		AnalysisUI.connectEngine();
		Object[] menus = AnalysisUI.addMenus();
		IEditorPart editor = AnalysisUI.openFromExplorer(traceFile("HCS08Trace", "hcs08badfilter"), "Trace");
		String[] shown = new String[1];
		try {
			AnalysisUI.editMenu(menus, "Filter (Ctrl-R)", "Trace Filter", dialog -> {
				AnalysisUI.find(dialog, org.eclipse.swt.widgets.Text.class).stream().filter(t -> (t.getStyle() & org.eclipse.swt.SWT.WRAP) != 0)
						.findFirst().get().setText("Cycles >>");
				// the error dialog that FILTER opens: its message read, then OK
				dialog.getDisplay().timerExec(100, new Runnable() {
					public void run() {
						org.eclipse.swt.widgets.Shell error = java.util.Arrays.stream(dialog.getDisplay().getShells())
								.filter(s -> s.isVisible() && s.getText().equals("Error filtering trace")).findFirst().orElse(null);
						if (error == null) {
							dialog.getDisplay().timerExec(100, this);
							return;
						}
						shown[0] = AnalysisUI.find(error, org.eclipse.swt.widgets.Label.class).stream().map(l -> l.getText())
								.filter(t -> t.startsWith("error")).findFirst().orElse(null);
						AnalysisUI.press(error, "OK");
					}
				});
				AnalysisUI.press(dialog, "FILTER");
			});
			assertEquals("error: not a number: >", shown[0]);
			assertEquals(5, traceTable(editor).getItemCount());
		} finally {
			AnalysisUI.page().closeEditor(editor, false);
			AnalysisUI.removeMenus(menus);
		}
	}

	@Test
	public void coldFireV1Trace() throws Exception {
		AnalysisUI.connectEngine();
		Object[] menus = AnalysisUI.addMenus();
		IEditorPart editor = AnalysisUI.openFromExplorer(traceFile("CFv1Trace", "cfv1trace"), "Trace");
		try {
			Table table = traceTable(editor);
			assertEquals(5, table.getItemCount());
			assertEquals("JSR 0x200", table.getItem(1).getText(3));
			assertEquals("inc", table.getItem(2).getText(0));
		} finally {
			AnalysisUI.page().closeEditor(editor, false);
			AnalysisUI.removeMenus(menus);
		}
	}

	/** A find in a filtered ColdFire V1 trace selects the next line that meets it among those the filter kept. */
	@Test
	public void coldFireV1FindInTheFilteredTrace() throws Exception {
		AnalysisUI.connectEngine();
		Object[] menus = AnalysisUI.addMenus();
		IEditorPart editor = AnalysisUI.page().openEditor(new CFv1TraceEditorInput(traceFile("CFv1Trace", "cfv1find"), "CFv1Trace-0001"),
				"com.elnerix.analysis.editors.trace.cfv1.CFv1TraceEditor", true);
		try {
			CFv1TraceTableViewer viewer = ((CFv1TraceEditor) editor).getViewer();
			viewer.performFilter("Cycles >= 3", false);
			Table table = traceTable(editor);
			assertEquals(3, table.getItemCount());
			table.setSelection(0);
			viewer.performFind("Function = \"main\"", false);
			assertEquals(2, table.getSelectionIndex());
			assertEquals("BRA 0x100", table.getItem(2).getText(3));
		} finally {
			AnalysisUI.page().closeEditor(editor, false);
			AnalysisUI.removeMenus(menus);
		}
	}

	/** An exporter given the trace object alone, without its viewer, writes the trace to the CSV file the user picks. */
	@Test
	public void theTraceIsExportedWithoutItsViewer() throws Exception {
		AnalysisUI.connectEngine();
		Object[] menus = AnalysisUI.addMenus();
		IEditorPart editor = AnalysisUI.openFromExplorer(traceFile("HCS08Trace", "hcs08export"), "Trace");
		java.io.File csv = new java.io.File(java.nio.file.Files.createTempDirectory("hcs08").toFile(), "trace.csv");
		try {
			// in the file dialog (it opens in the folder given), the file's name typed, then Enter
			AnalysisUI.answerFileDialog("trace");
			new HCS08TraceDataExporter(editor.getSite().getShell(), csv.getParent(), ((HCS08TraceEditor) editor).getViewer().getTraceObj())
					.export2CSV();
			AnalysisUI.waitFor("the exported file", 20000, () -> csv.length() > 0);
			java.util.List<String> lines = java.nio.file.Files.readAllLines(csv.toPath());
			assertEquals("Function Name,Event Index,Description,Assembly,Rawbytes,cycles", lines.get(0));
			assertEquals(6, lines.size());
			assertEquals("inc,2,\"0x200\",INCA,4C,1", lines.get(3));
		} finally {
			AnalysisUI.page().closeEditor(editor, false);
			AnalysisUI.removeMenus(menus);
		}
	}

	/** A bookmark set on another page of the trace marks no row of the page shown. */
	@Test
	public void aBookmarkOnAnotherPageIsNotOnThePageShown() throws Exception {
		AnalysisUI.connectEngine();
		Object[] menus = AnalysisUI.addMenus();
		IEditorPart editor = AnalysisUI.openFromExplorer(traceFile("HCS08Trace", "hcs08bookmark"), "Trace");
		try {
			BookmarkAnnotationModel model = new BookmarkAnnotationModel(((HCS08TraceEditor) editor).getViewer());
			BookmarkGutterColumn column = new BookmarkGutterColumn(model, 10, null);
			java.lang.reflect.Method hasAnnotation = BookmarkGutterColumn.class.getDeclaredMethod("hasAnnotation", int.class);
			hasAnnotation.setAccessible(true);
			int shown = model.getPage();
			model.addAnnotation(new BookmarkAnnotation(1003, "on the next page"), new PagedPosition(shown + 1, 2));
			assertFalse((Boolean) hasAnnotation.invoke(column, 2));
			model.addAnnotation(new BookmarkAnnotation(3, "on the page shown"), new PagedPosition(shown, 2));
			assertTrue((Boolean) hasAnnotation.invoke(column, 2));
		} finally {
			AnalysisUI.page().closeEditor(editor, false);
			AnalysisUI.removeMenus(menus);
		}
	}

	/** A debug stop for the data file reaches trace editors that show no trace (the GUID names no object of the file) quietly. */
	@Test
	public void aDebugStopReachesTraceEditorsWithoutATrace() throws Exception {
		AnalysisUI.connectEngine();
		Object[] menus = AnalysisUI.addMenus();
		IFile hcs08 = traceFile("HCS08Trace", "hcs08noviewer");
		IFile cfv1 = traceFile("CFv1Trace", "cfv1noviewer");
		HCS08TraceEditor hcs08Editor = (HCS08TraceEditor) AnalysisUI.page().openEditor(new HCS08TraceEditorInput(hcs08, "no-such-object"),
				HCS08TraceEditor.ID, true);
		CFv1TraceEditor cfv1Editor = (CFv1TraceEditor) AnalysisUI.page().openEditor(new CFv1TraceEditorInput(cfv1, "no-such-object"),
				CFv1TraceEditor.ID, true);
		try {
			assertNull(hcs08Editor.getViewer());
			assertNull(cfv1Editor.getViewer());
			hcs08Editor.propertyChange(new org.eclipse.jface.util.PropertyChangeEvent(this, "Debug Suspend", null,
					DataFileRegistry.getInstance().getDataFile(hcs08.getFullPath().toString()).getFilename()));
			cfv1Editor.propertyChange(new org.eclipse.jface.util.PropertyChangeEvent(this, "Debug Suspend", null,
					DataFileRegistry.getInstance().getDataFile(cfv1.getFullPath().toString()).getFilename()));
		} finally {
			AnalysisUI.page().closeEditor(hcs08Editor, false);
			AnalysisUI.page().closeEditor(cfv1Editor, false);
			AnalysisUI.removeMenus(menus);
		}
	}
}
