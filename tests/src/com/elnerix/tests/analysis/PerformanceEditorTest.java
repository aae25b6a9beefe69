/*
 * Drives the hierarchical and flat performance editors through their SWT tables, feeding each
 * editor a data file of recorded events built in the test. Each test connects the engine and adds
 * the menus first. It then opens an editor either directly, with a HierarchicalPerfEditorInput
 * naming the object's guid, or through the explorer by object name, and reads cell text by column
 * index. Selections are made by setting the selection and then firing SWT.Selection by hand, since
 * setSelection alone sends no event. Every test closes its editor and removes the menus in a
 * finally block, so a failed assertion still leaves the workbench as it was.
 */
package com.elnerix.tests.analysis;

import static org.junit.Assert.assertEquals;

import org.eclipse.core.resources.IFile;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.IEditorPart;
import org.junit.Test;

import com.elnerix.analysis.editors.hierarchicalperf.CallPairTableContextMenuAction;
import com.elnerix.analysis.editors.hierarchicalperf.FunctionPerfTableViewer;
import com.elnerix.analysis.editors.hierarchicalperf.HierarchicalPerfEditor;
import com.elnerix.analysis.editors.hierarchicalperf.HierarchicalPerfEditorInput;

/**
 * The hierarchical performance data object of a data file, opened as the Recent Performance pulldown opens it: the
 * engine computes from the recorded function entries and exits each function's calls and inclusive and
 * exclusive ticks; picking a function shows its call pairs, and a filter narrows the functions. The performance
 * data object and the flat profile of an HCS08 trace (Critical Code), opened from the Data Source Explorer: calls,
 * callers and times per function; passes and cycles per function, then per instruction of the one picked.
 */
public class PerformanceEditorTest {

	@Test
	public void functionsCallPairsAndFilter() throws Exception {
		AnalysisUI.connectEngine();
		Object[] menus = AnalysisUI.addMenus();
		// Main spans 0 to 100; work runs 10 to 30, calling leaf from 12 to 20, and again 50 to 60;
		// main calls leaf directly from 40 to 44.
		String[] events = { "enter,main,0", "enter,work,10", "enter,leaf,12", "exit,leaf,20", "exit,work,30", "enter,leaf,40", "exit,leaf,44",
				"enter,work,50", "exit,work,60", "exit,main,100" };
		// Object 0 is written in key=value form with the guid that HierarchicalPerfEditorInput
		// names below, and each event becomes object.0.event.N in order.
		StringBuilder data = new StringBuilder("objects=1\nobject.0.type=Edge\nobject.0.name=Performance Data\nobject.0.guid=perf-0001\n");
		for (int i = 0; i < events.length; i++)
			data.append("object.0.event.").append(i).append('=').append(events[i]).append('\n');
		IFile file = AnalysisUI.dataFile(AnalysisUI.newProject("performance"), "perf.datafile", data.toString());
		IEditorPart editor = AnalysisUI.page().openEditor(new HierarchicalPerfEditorInput(file, "perf-0001"),
				"com.elnerix.analysis.editors.hierarchicalperf.HierarchicalPerfEditor", true);
		try {
			Table functions = AnalysisUI.table(editor, "Function");
			assertEquals(3, functions.getItemCount());
			assertEquals("main", functions.getItem(0).getText(0));
			assertEquals("100", functions.getItem(0).getText(2));
			// Main's exclusive 66 is its 100 inclusive ticks less 20 in work's first call, 4 in
			// leaf and 10 in work's second call.
			assertEquals("66", functions.getItem(0).getText(6));
			assertEquals("work", functions.getItem(1).getText(0));
			assertEquals("2", functions.getItem(1).getText(1));
			// Work has 2 calls with 20 plus 10 inclusive ticks, so 15.00 per call; its exclusive
			// 22 is those 30 less the 8 ticks leaf ran inside it.
			assertEquals("15.00", functions.getItem(1).getText(5));
			assertEquals("22", functions.getItem(1).getText(6));
			assertEquals("40.00", functions.getItem(1).getText(12));

			FunctionPerfTableViewer perf = ((HierarchicalPerfEditor) editor).getHieraricalPerfViewer().getPerfViewer();
			// the user picks main
			functions.setSelection(0);
			org.eclipse.swt.widgets.Event click = new org.eclipse.swt.widgets.Event();
			click.item = functions.getItem(0);
			functions.notifyListeners(org.eclipse.swt.SWT.Selection, click);
			Table pairs = AnalysisUI.table(editor, "Caller");
			// Main calls two distinct functions, so its call pair table has two rows.
			assertEquals(2, pairs.getItemCount());
			assertEquals("work", pairs.getItem(0).getText(1));
			// Column 8's 30.00 matches work's 30 inclusive ticks as a share of main's 100; column
			// 7's 100.00 matches all of work's time being spent under main.
			assertEquals("30.00", pairs.getItem(0).getText(8));
			assertEquals("100.00", pairs.getItem(0).getText(7));
			assertEquals("leaf", pairs.getItem(1).getText(1));
			// Leaf spends 4 of its 12 inclusive ticks under main, which matches the 33.33.
			assertEquals("33.33", pairs.getItem(1).getText(7));

			AnalysisUI.settle(6000);
			// Only leaf passes both terms: main has 1 call, and work has 2 calls but 22 exclusive
			// ticks, while leaf has 2 calls and 8 plus 4 = 12 exclusive ticks.
			perf.performFilter("Calls > 1 AND Exclusive < 20", false);
			assertEquals(1, functions.getItemCount());
			assertEquals("leaf", functions.getItem(0).getText(0));
		} finally {
			AnalysisUI.page().closeEditor(editor, false);
			AnalysisUI.removeMenus(menus);
		}
	}

	/**
	 * The call pairs follow the picked function, also to none; Show Source with no call pair picked does nothing;
	 * a find selects the function found.
	 */
	@Test
	public void callPairsOfAFunctionWithoutCallsAndFind() throws Exception {
		AnalysisUI.connectEngine();
		Object[] menus = AnalysisUI.addMenus();
		// Main calls work once inside 0 to 40, while idle runs 50 to 60 with no caller and no
		// callees and ends up in the third row.
		String[] events = { "enter,main,0", "enter,work,10", "exit,work,30", "exit,main,40", "enter,idle,50", "exit,idle,60" };
		StringBuilder data = new StringBuilder("objects=1\nobject.0.type=Edge\nobject.0.name=Performance Data\nobject.0.guid=perf-0003\n");
		for (int i = 0; i < events.length; i++)
			data.append("object.0.event.").append(i).append('=').append(events[i]).append('\n');
		IFile file = AnalysisUI.dataFile(AnalysisUI.newProject("idle"), "perf.datafile", data.toString());
		IEditorPart editor = AnalysisUI.page().openEditor(new HierarchicalPerfEditorInput(file, "perf-0003"),
				"com.elnerix.analysis.editors.hierarchicalperf.HierarchicalPerfEditor", true);
		try {
			Table functions = AnalysisUI.table(editor, "Function");
			assertEquals("idle", functions.getItem(2).getText(0));
			// Main is picked first so that its pairs fill the table; the empty table afterwards
			// shows that picking idle replaced them.
			for (int row : new int[] { 0, 2 }) {
				functions.setSelection(row);
				org.eclipse.swt.widgets.Event click = new org.eclipse.swt.widgets.Event();
				click.item = functions.getItem(row);
				functions.notifyListeners(org.eclipse.swt.SWT.Selection, click);
			}
			// idle neither calls nor is called
			Table pairs = AnalysisUI.table(editor, "Caller");
			assertEquals(0, pairs.getItemCount());
			// Runs Show Source while the call pair table is empty; the test only needs this to
			// return without an exception.
			new CallPairTableContextMenuAction("Show Source", ((HierarchicalPerfEditor) editor).getHieraricalPerfViewer().getCallPairViewer()).run();

			FunctionPerfTableViewer perf = ((HierarchicalPerfEditor) editor).getHieraricalPerfViewer().getPerfViewer();
			functions.setSelection(0);
			// Starting from row 0, neither main with 40 inclusive ticks nor work with 20 is under
			// 15, so the find lands on idle, with 10, in row 2.
			assertEquals(true, perf.performFind("Inclusive < 15", false));
			assertEquals(2, functions.getSelectionIndex());
		} finally {
			AnalysisUI.page().closeEditor(editor, false);
			AnalysisUI.removeMenus(menus);
		}
	}

	/** The performance data object as the explorer lists it: per function its calls, callers and times. */
	@Test
	public void performanceFromTheExplorer() throws Exception {
		AnalysisUI.connectEngine();
		Object[] menus = AnalysisUI.addMenus();
		String[] events = { "enter,main,0", "enter,work,10", "enter,leaf,12", "exit,leaf,20", "exit,work,30", "enter,leaf,40", "exit,leaf,44",
				"exit,main,100" };
		// The Performance type with clockRate 0.5 scales ticks to times, so main's 100 ticks show
		// as 50.0000.
		StringBuilder data = new StringBuilder("objects=1\nobject.0.type=Performance\nobject.0.name=Performance Data\nobject.0.guid=perf-0002\n"
				+ "object.0.clockRate=0.5\n");
		for (int i = 0; i < events.length; i++)
			data.append("object.0.event.").append(i).append('=').append(events[i]).append('\n');
		IEditorPart editor = AnalysisUI.openFromExplorer(AnalysisUI.dataFile(AnalysisUI.newProject("perf"), "perf.datafile", data.toString()),
				"Performance Data");
		try {
			Table functions = AnalysisUI.table(editor, "ID");
			// The table is found by its ID header, so that first column is skipped and the rest
			// must come in this order.
			assertEquals("Calls,Function,Callers,Inclusive,Exclusive",
					java.util.Arrays.stream(functions.getColumns()).skip(1).map(c -> c.getText()).collect(java.util.stream.Collectors.joining(",")));
			assertEquals(3, functions.getItemCount());
			assertEquals("main", functions.getItem(0).getText(2));
			assertEquals("50.0000", functions.getItem(0).getText(4));
			// Row 2 is leaf: 2 calls, called from work and from main, and 12 exclusive ticks times
			// 0.5 give 6.0000.
			assertEquals("2", functions.getItem(2).getText(0));
			assertEquals("2", functions.getItem(2).getText(1));
			assertEquals("leaf", functions.getItem(2).getText(2));
			assertEquals("work, main", functions.getItem(2).getText(3));
			assertEquals("6.0000", functions.getItem(2).getText(5));
		} finally {
			AnalysisUI.page().closeEditor(editor, false);
			AnalysisUI.removeMenus(menus);
		}
	}

	@Test
	public void flatProfileOfTheTracedCode() throws Exception {
		AnalysisUI.connectEngine();
		Object[] menus = AnalysisUI.addMenus();
		// The trace file comes from HCS08TraceEditorTest's helper, and Critical Code is the object
		// opened from it.
		IEditorPart editor = AnalysisUI.openFromExplorer(HCS08TraceEditorTest.traceFile("HCS08Trace", "flatprofile"), "Critical Code");
		try {
			Table table = AnalysisUI.table(editor, "start address");
			assertEquals(2, table.getItemCount());
			assertEquals("main", table.getItem(0).getText(1));
			assertEquals("3", table.getItem(0).getText(2));
			assertEquals("10", table.getItem(0).getText(3));
			assertEquals("7", table.getItem(0).getText(5));

			// the user picks inc in the function list
			org.eclipse.swt.widgets.List functions = AnalysisUI.find(editor.getSite().getShell(), org.eclipse.swt.widgets.List.class).get(0);
			// Index 2 is inc, after --all-- and main; the Selection event is fired by hand because
			// setSelection sends none.
			assertEquals("--all--,main,inc", String.join(",", functions.getItems()));
			functions.setSelection(2);
			functions.notifyListeners(org.eclipse.swt.SWT.Selection, new org.eclipse.swt.widgets.Event());
			// With inc picked, the rows switch from functions to inc's instructions, two of them,
			// starting at 0x200.
			assertEquals(2, table.getItemCount());
			assertEquals("0x200", table.getItem(0).getText(0));
			assertEquals("INCA", table.getItem(0).getText(1));
			assertEquals("1", table.getItem(0).getText(2));
			assertEquals("100 %", table.getItem(0).getText(4));
			assertEquals("81", table.getItem(1).getText(5));
		} finally {
			AnalysisUI.page().closeEditor(editor, false);
			AnalysisUI.removeMenus(menus);
		}
	}
}
