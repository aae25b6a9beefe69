/*
 * Types a command into the scripting view's command line, posts Enter through the display, and
 * waits for the output pane to echo the command.
 */
package com.elnerix.tests.analysis;

import static com.elnerix.tests.analysis.AnalysisUI.find;
import static com.elnerix.tests.analysis.AnalysisUI.waitFor;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IViewPart;
import org.junit.Test;

import com.elnerix.analysis.views.scripting.CLIControl;

/**
 * The engine command line: a command typed in the view goes to the analysis engine's console and
 * what the engine answers shows in the view.
 */
public class ScriptingViewTest {

	@Test
	public void aCommandGoesToTheEngineAndItsAnswerShows() throws Exception {
		IViewPart view = AnalysisUI.page().showView("com.elnerix.analysis.views.scripting.ScriptingView");
		CLIControl cli = find(view.getSite().getShell(), CLIControl.class).get(0);
		// The CLIControl holds two Text fields, the output pane first and the command line second.
		List<Text> texts = find(cli, Text.class);
		Text output = texts.get(0);
		Text command = texts.get(1);
		// The engine counts as up once the output shows any text or the engine registry has a
		// process for this host.
		waitFor("the engine", 60000, () -> output.getText().contains("ready") || !output.getText().isEmpty()
				|| com.elnerix.analysis.EngineServerRegistry.getInstance().getEngineProcess(host()) != null);
		AnalysisUI.settle(1000);
		// the analysis console may have come up over the view meanwhile
		AnalysisUI.page().showView("com.elnerix.analysis.views.scripting.ScriptingView");
		AnalysisUI.type(command, "dsList");
		// Display.post sends real key events, which reach whichever control has focus, so the
		// command field takes focus first.
		command.setFocus();
		Event enter = new Event();
		enter.type = SWT.KeyDown;
		enter.character = SWT.CR;
		enter.keyCode = SWT.CR;
		command.getDisplay().post(enter);
		enter = new Event();
		enter.type = SWT.KeyUp;
		enter.character = SWT.CR;
		enter.keyCode = SWT.CR;
		command.getDisplay().post(enter);
		waitFor("the engine's answer", 20000, () -> output.getText().contains(">>> dsList"));
		AnalysisUI.page().hideView(view);
	}

	/**
	 * The lower-cased canonical local host name is the key for the engine registry lookup; an
	 * unknown host fails the test.
	 */
	static String host() {
		try {
			return java.net.InetAddress.getLocalHost().getCanonicalHostName().toLowerCase();
		} catch (java.net.UnknownHostException e) {
			throw new AssertionError(e);
		}
	}
}
