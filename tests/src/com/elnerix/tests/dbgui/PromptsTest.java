package com.elnerix.tests.dbgui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.debug.core.IStatusHandler;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.junit.After;
import org.junit.Test;

import com.elnerix.cdt.debug.cw.CWUICallback;
import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIPlugin;
import com.elnerix.cdt.debug.cw.core.ui.console.LoggingConsole;

/**
 * 010 job 8 (the debugger's UI callbacks): the engine's questions reach the prompt handler with
 * their message and explanation, the answer comes back; console text of a target goes to a
 * console of that title.
 */
public class PromptsTest {
	private final CWDebugUIPlugin ui = CWDebugUIPlugin.getDefault();
	private final List<IStatus> asked = new ArrayList<>();
	private final List<Object> sources = new ArrayList<>();

	@After
	public void stopScript() {
		ui.setIsExecutingScript(false);
		ui.setDebuggerShellStatusHandler(null);
	}

	private void answer(Object reply) {
		ui.setDebuggerShellStatusHandler(new IStatusHandler() {
			public Object handleStatus(IStatus status, Object source) {
				asked.add(status);
				sources.add(source);
				return reply;
			}
		});
		ui.setIsExecutingScript(true);
	}

	@Test
	public void theEngineAsksThroughTheRegisteredCallback() {
		assertSame("the UI plug-in is not the debugger's UI callback", ui, CWUICallback.getUICallback());
		answer(Integer.valueOf(1));
		assertEquals(1, ui.yesNoDialog(0, "Erase flash?", "The board is locked."));
		assertEquals("Erase flash?\n\nThe board is locked.", asked.get(0).getMessage());
		assertEquals(CWDebugUIPlugin.ID_PROMPTYESNO, asked.get(0).getCode());

		answer(Integer.valueOf(2));
		assertEquals(2, ui.questionDialog(0, "Which core?", "", new String[] { "a", "b", "c" }, 0));
		assertEquals(CWDebugUIPlugin.ID_PROMPTQUESTION, asked.get(1).getCode());
		assertEquals("c", ((CWDebugUIPlugin.QuestionParams) sources.get(1)).get_labels()[2]);
	}

	@Test
	public void aFailingOrWrongAnswerGivesTheDefault() {
		answer("not a number");
		assertEquals(0, ui.yesNoCancelDialog(0, "?", ""));
		assertFalse(ui.okCancelDialog(0, "?", ""));
		assertEquals(1, ui.questionDialog(0, "?", "", new String[] { "a", "b" }, 1));
	}

	@Test
	public void consoleTextGoesToTheConsoleOfItsTitle() throws Exception {
		CWUICallback.LogConsoleText("board 7", "hello from the target\n");
		LoggingConsole console = null;
		for (IConsole c : ConsolePlugin.getDefault().getConsoleManager().getConsoles())
			if (c instanceof LoggingConsole && ((LoggingConsole) c).getTitle().equals("board 7"))
				console = (LoggingConsole) c;
		assertTrue("no console for the target", console != null);
		LoggingConsole shown = console;
		Board.waitFor("the text is not shown", () -> shown.getDocument().get().contains("hello from the target"));
		CWUICallback.LogConsoleText("board 7", "second line\n");
		Board.waitFor("the second text is not shown", () -> shown.getDocument().get().contains("second line"));
		ConsolePlugin.getDefault().getConsoleManager().removeConsoles(new IConsole[] { console });
		Display.getCurrent().readAndDispatch();
	}
}
