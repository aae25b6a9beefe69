/*
 * Drives the debugger's UI callbacks with no dialog on screen. answer installs a status handler on
 * the UI plug-in that records each status and source in call order and returns a fixed reply, then
 * turns script execution on; the dialog methods under test end up in that handler. The console
 * test writes through the static callback and then finds the console by its title. The last test
 * opens the connection-lost dialog without blocking, toggles its widgets with Selection events and
 * watches OK.
 */
package com.elnerix.tests.dbgui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.debug.core.IStatusHandler;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.junit.After;
import org.junit.Test;

import com.elnerix.cdt.debug.cw.CWUICallback;
import com.elnerix.cdt.debug.cw.core.TargetConnectionLostHandler;
import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIPlugin;
import com.elnerix.cdt.debug.cw.core.ui.console.LoggingConsole;
import com.elnerix.cdt.debug.cw.core.ui.settings.TargetConnectionLostDialog;

/**
 * The debugger's UI callbacks: the engine's questions reach the prompt handler with
 * their message and explanation, the answer comes back; console text of a target goes to a
 * console of that title.
 */
public class PromptsTest {
	/**
	 * The plug-in singleton: the handler and script flag set here outlive the test unless reset.
	 */
	private final CWDebugUIPlugin ui = CWDebugUIPlugin.getDefault();
	/**
	 * asked and sources grow together and are never cleared, so index 0 is a test's first question
	 * and index 1 its second.
	 */
	private final List<IStatus> asked = new ArrayList<>();
	private final List<Object> sources = new ArrayList<>();

	@After
	public void stopScript() {
		// Reset both so a later test does not get this test's canned reply.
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
		// Set after the handler; the tests rely on prompts reaching the handler once this flag is
		// on.
		ui.setIsExecutingScript(true);
	}

	@Test
	public void theEngineAsksThroughTheRegisteredCallback() {
		assertSame("the UI plug-in is not the debugger's UI callback", ui, CWUICallback.getUICallback());
		answer(Integer.valueOf(1));
		// Message and explanation arrive joined by a blank line, as checked next.
		assertEquals(1, ui.yesNoDialog(0, "Erase flash?", "The board is locked."));
		assertEquals("Erase flash?\n\nThe board is locked.", asked.get(0).getMessage());
		assertEquals(CWDebugUIPlugin.ID_PROMPTYESNO, asked.get(0).getCode());

		answer(Integer.valueOf(2));
		// 2 is the index of "c", the third label; the handler's source is the QuestionParams
		// carrying the labels.
		assertEquals(2, ui.questionDialog(0, "Which core?", "", new String[] { "a", "b", "c" }, 0));
		assertEquals(CWDebugUIPlugin.ID_PROMPTQUESTION, asked.get(1).getCode());
		assertEquals("c", ((CWDebugUIPlugin.QuestionParams) sources.get(1)).get_labels()[2]);
	}

	@Test
	public void aFailingOrWrongAnswerGivesTheDefault() {
		// A String where an Integer is expected: yesNoCancel gives 0, okCancel false, and question
		// gives its own default index, 1 here.
		answer("not a number");
		assertEquals(0, ui.yesNoCancelDialog(0, "?", ""));
		assertFalse(ui.okCancelDialog(0, "?", ""));
		assertEquals(1, ui.questionDialog(0, "?", "", new String[] { "a", "b" }, 1));
	}

	@Test
	public void consoleTextGoesToTheConsoleOfItsTitle() throws Exception {
		CWUICallback.LogConsoleText("board 7", "hello from the target\n");
		LoggingConsole console = null;
		// If several consoles share the title, the last one listed wins.
		for (IConsole c : ConsolePlugin.getDefault().getConsoleManager().getConsoles())
			if (c instanceof LoggingConsole && ((LoggingConsole) c).getTitle().equals("board 7"))
				console = (LoggingConsole) c;
		assertTrue("no console for the target", console != null);
		LoggingConsole shown = console;
		// Polled, since the text need not be in the document when the call returns.
		Board.waitFor("the text is not shown", () -> shown.getDocument().get().contains("hello from the target"));
		CWUICallback.LogConsoleText("board 7", "second line\n");
		Board.waitFor("the second text is not shown", () -> shown.getDocument().get().contains("second line"));
		// Removed so a later run cannot find this console and its old text.
		ConsolePlugin.getDefault().getConsoleManager().removeConsoles(new IConsole[] { console });
		Display.getCurrent().readAndDispatch();
	}

	/**
	 * The connection-lost question: OK follows the timeout text only while retry with a timeout
	 * is chosen (an empty timeout, ticked again, would not parse on OK; terminate needs none).
	 */
	@Test
	public void okOfTheConnectionLostQuestionFollowsTheTimeoutOnlyWhileItApplies() {
		TargetConnectionLostDialog dialog = new TargetConnectionLostDialog(null,
				new TargetConnectionLostHandler.TargetConnectionLostSettings());
		dialog.setBlockOnOpen(false);
		// Non-blocking, so open returns and the test can drive the widgets.
		dialog.open();
		try {
			List<Button> radios = new ArrayList<>(), checks = new ArrayList<>();
			List<Text> texts = new ArrayList<>();
			collect(dialog.getShell(), radios, checks, texts);
			// Relies on collect's depth-first order: first radio retry, second terminate, first
			// check box the timeout.
			Button retry = radios.get(0), terminate = radios.get(1), timeout = checks.get(0);
			Button ok = dialog.getShell().getDefaultButton();
			select(retry, true);
			select(timeout, true);
			texts.get(0).setText("");
			assertFalse(ok.isEnabled());
			select(timeout, false);
			assertTrue(ok.isEnabled());
			select(timeout, true);
			assertFalse("OK takes an empty timeout", ok.isEnabled());
			select(terminate, true);
			assertTrue("terminate cannot be confirmed", ok.isEnabled());
		} finally {
			// Closes the dialog even when an assertion fails.
			dialog.close();
		}
	}

	/**
	 * setSelection alone sends no event, so Selection is sent by hand to run the dialog's
	 * listeners.
	 */
	private static void select(Button button, boolean selected) {
		button.setSelection(selected);
		button.notifyListeners(SWT.Selection, new Event());
	}

	private static void collect(Composite parent, List<Button> radios, List<Button> checks, List<Text> texts) {
		for (Control c : parent.getChildren()) {
			// Buttons are not Composites, so push buttons fall through every branch and are
			// skipped.
			if (c instanceof Button && (c.getStyle() & SWT.RADIO) != 0)
				radios.add((Button) c);
			else if (c instanceof Button && (c.getStyle() & SWT.CHECK) != 0)
				checks.add((Button) c);
			else if (c instanceof Text)
				texts.add((Text) c);
			else if (c instanceof Composite)
				collect((Composite) c, radios, checks, texts);
		}
	}
}
