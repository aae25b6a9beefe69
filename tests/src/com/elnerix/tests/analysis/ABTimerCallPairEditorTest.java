package com.elnerix.tests.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.junit.Test;

import com.elnerix.analysis.editors.abtimer.ABTimerEditor;
import com.elnerix.analysis.editors.abtimer.ABTimerEditorInput;
import com.elnerix.analysis.editors.callpair.CallPairEditor;
import com.elnerix.analysis.editors.callpair.CallPairEditorInput;

/**
 * The A/B timer and call-pair data objects of a data file, opened as the Data Source Explorer opens them: the
 * A/B Timer editor shows per timer how often it ran and its total, longest and shortest time, which the engine
 * computes from the recorded intervals; the Call Pairs editor shows per caller and callee the calls and their
 * share of all calls, which the engine computes from the recorded function entries and exits, with the
 * functions' short names or, picked in its menu, their long ones; opened from the Data Source Explorer, its Edit >
 * Filter and Edit > Find work in their dialogs. While either editor is active, the IDE's Edit > Find gives way to
 * the editor's own. A Call Pairs editor whose data object the file lacks opens empty, and activating it logs no fault;
 * an A/B Timer editor whose data object the engine cannot give closes again.
 */
public class ABTimerCallPairEditorTest {

	@Test
	public void eachTimerShowsItsRunsAndTimes() throws Exception {
		AnalysisUI.connectEngine();
		IFile file = AnalysisUI.dataFile(AnalysisUI.newProject("timers"), "timers.datafile", "objects=1\nobject.0.type=ABTimer\n"
				+ "object.0.name=A/B Timers\nobject.0.guid=abtimer-0001\nobject.0.clockRate=0.5\nobject.0.event.0=2,0,30\n"
				+ "object.0.event.1=1,10,20\nobject.0.event.2=1,40,45\nobject.0.event.3=1,60,90\nobject.0.event.4=2,100,150\n");
		inEditor(new ABTimerEditorInput(file, "abtimer-0001"), "com.elnerix.analysis.editors.abtimer.ABTimerEditor",
				editor -> assertRows(AnalysisUI.table(editor, "Timer"),
						new String[][] { { "1", "3", "22.5000", "15.0000", "2.5000" }, { "2", "2", "40.0000", "25.0000", "15.0000" } }));
	}

	@Test
	public void eachCallPairShowsItsCallsAndShare() throws Exception {
		AnalysisUI.connectEngine();
		StringBuilder data = new StringBuilder("objects=1\nobject.0.type=CallPair\nobject.0.name=Call Pairs\nobject.0.guid=callpair-0001\n");
		int i = 0;
		for (String event : ("enter,main,0 enter,init,5 exit,init,15 enter,loop,20 enter,Sim::step(int),22 exit,Sim::step(int),30 "
				+ "enter,Sim::step(int),32 exit,Sim::step(int),40 exit,loop,50 enter,loop,55 enter,Sim::step(int),56 exit,Sim::step(int),60 "
				+ "exit,loop,70 exit,main,80").split(" "))
			data.append("object.0.event.").append(i++).append('=').append(event).append('\n');
		IFile file = AnalysisUI.dataFile(AnalysisUI.newProject("callpairs"), "calls.datafile", data.toString());
		Object[] menus = AnalysisUI.addMenus();
		IEditorPart editor = AnalysisUI.openFromExplorer(file, "Call Pairs");
		try {
			assertFalse("Edit > Find is shown", ((MenuManager) menus[2]).find("find").isVisible());
			Table table = AnalysisUI.table(editor, "Caller ID");
			assertRows(table, new String[][] { { "0", "1", "main", "init", "1", "16.6667" }, { "2", "3", "loop", "step", "3", "50.0000" },
					{ "0", "2", "main", "loop", "2", "33.3333" } });
			// Function Names > Long
			((CallPairEditor) editor).getViewer().handleFunctionNameLong();
			assertEquals("Sim::step(int)", table.getItem(1).getText(3));

			// Edit > Filter, then Edit > Find, in their dialogs
			AnalysisUI.editMenu(menus, "Filter...", "Filter", dialog -> {
				AnalysisUI.clause(dialog, "Calls", ">", "1");
				AnalysisUI.press(dialog, "OK");
			});
			assertRows(table, new String[][] { { "2", "3", "loop" }, { "0", "2", "main" } });
			AnalysisUI.editMenu(menus, "Find...", "Find", dialog -> {
				AnalysisUI.clause(dialog, "Callee", "LIKE", "lo%");
				AnalysisUI.press(dialog, "Find");
				AnalysisUI.press(dialog, "Cancel");
			});
			assertEquals(1, table.getSelectionIndex());
		} finally {
			AnalysisUI.page().closeEditor(editor, false);
			AnalysisUI.removeMenus(menus);
		}
	}

	@Test
	public void callPairEditorWithoutItsObjectOpensEmpty() throws Exception {
		AnalysisUI.connectEngine();
		IFile file = AnalysisUI.dataFile(AnalysisUI.newProject("nocallpairs"), "calls.datafile", "objects=1\nobject.0.type=ABTimer\n"
				+ "object.0.name=A/B Timers\nobject.0.guid=abtimer-0002\nobject.0.clockRate=1\nobject.0.event.0=1,0,10\n");
		List<String> logged = new ArrayList<String>();
		ILogListener log = (status, plugin) -> {
			if (status.getException() != null)
				logged.add(String.valueOf(status.getException()));
		};
		Platform.addLogListener(log);
		try {
			inEditor(new CallPairEditorInput(file, "callpair-0002"), CallPairEditor.ID, editor -> assertNull(((CallPairEditor) editor).getViewer()));
		} finally {
			Platform.removeLogListener(log);
		}
		assertEquals("activating the editor logged", Collections.emptyList(), logged);
	}

	@Test
	public void abTimerEditorWhoseObjectCannotBeReadCloses() throws Exception {
		AnalysisUI.connectEngine();
		IFile file = AnalysisUI.dataFile(AnalysisUI.newProject("losttimers"), "timers.datafile", "objects=1\nobject.0.type=ABTimer\n"
				+ "object.0.name=A/B Timers\nobject.0.guid=abtimer-0003\nobject.0.clockRate=1\nobject.0.event.0=1,0,10\n");
		inEditor(new ABTimerEditorInput(file, "abtimer-0009"), ABTimerEditor.ID,
				editor -> AnalysisUI.waitFor("the editor to close", 5000, () -> !Arrays.asList(AnalysisUI.page().getEditors()).contains(editor)));
	}

	interface EditorCheck {
		void check(IEditorPart editor) throws Exception;
	}

	/** Opens the editor, checks it and closes it again. */
	private static void inEditor(IEditorInput input, String editorId, EditorCheck check) throws Exception {
		Object[] menus = AnalysisUI.addMenus();
		IEditorPart editor = AnalysisUI.page().openEditor(input, editorId, true);
		try {
			assertFalse("Edit > Find is shown", ((MenuManager) menus[2]).find("find").isVisible());
			check.check(editor);
		} finally {
			AnalysisUI.page().closeEditor(editor, false);
			AnalysisUI.removeMenus(menus);
		}
	}

	private static void assertRows(Table table, String[][] rows) {
		assertEquals(rows.length, table.getItemCount());
		for (int r = 0; r < rows.length; r++)
			for (int c = 0; c < rows[r].length; c++)
				assertEquals("row " + r + " column " + c, rows[r][c], table.getItem(r).getText(c));
	}
}
