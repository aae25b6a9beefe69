/*
 * Drives the analysis plug-in's console preference page through its own widgets, then checks that
 * an error written through PluginLog brings up the Console view and styles the message with the
 * colour set in the store. showOnError opens the page without blocking, ticks the check box and
 * presses the closing button. The test hides the view first, so finding it afterwards shows that
 * the error brought it up. tearDown returns both keys to their defaults so later tests start
 * clean.
 */
package com.elnerix.tests.analysis;

import static com.elnerix.tests.analysis.AnalysisUI.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Arrays;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Button;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsoleConstants;
import org.eclipse.ui.console.IConsoleDocumentPartitioner;
import org.eclipse.ui.console.TextConsole;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.junit.After;
import org.junit.Test;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.PluginLog;

/**
 * The analysis console preferences: with "Show the console when an error is written" checked on the preference page
 * an error message brings the Console view up, written in the error colour the preferences hold at
 * the time.
 */
public class ConsolePreferencesTest {

	/**
	 * The plug-in's own store: the test writes the error colour here and tearDown resets both keys
	 * here.
	 */
	private final IPreferenceStore store = AnalysisPlugin.getInstance().getPreferenceStore();

	@After
	public void tearDown() {
		store.setToDefault("pref_console_show_on_error");
		store.setToDefault("pref_console_error_color");
	}

	private static void showOnError(boolean show) {
		PreferenceDialog dialog = PreferencesUtil.createPreferenceDialogOn(null,
				"com.elnerix.analysis.preferences.ConsolePreferencesPage", null, null);
		// Without this, open() would wait for the dialog to close, and the test could not work its
		// widgets on the same thread.
		dialog.setBlockOnOpen(false);
		dialog.open();
		// get() throws NoSuchElementException if no button on the page has exactly this text.
		Button check = find(dialog.getShell(), Button.class).stream().filter(b -> b.getText().equals("Show the console when an error is written")).findFirst().get();
		check.setSelection(show);
		// setSelection fires no event by itself; the Selection notification lets the page's
		// listener see the change.
		check.notifyListeners(SWT.Selection, new org.eclipse.swt.widgets.Event());
		// Mnemonic ampersands are removed before comparing, so a button reading "Apply and &Close"
		// still matches; a button reading exactly "OK" is pressed as well.
		for (Button b : find(dialog.getShell(), Button.class))
			if (b.getText().replace("&", "").startsWith("Apply and Close") || b.getText().equals("OK"))
				b.notifyListeners(SWT.Selection, new org.eclipse.swt.widgets.Event());
	}

	private static IViewPart consoleView() {
		return AnalysisUI.page().findView(IConsoleConstants.ID_CONSOLE_VIEW);
	}

	private static TextConsole analysisConsole() {
		// Yields null until a console named "Analysis Plugin" is registered, which the wait in the
		// test polls for.
		return (TextConsole) Arrays.stream(ConsolePlugin.getDefault().getConsoleManager().getConsoles())
				.filter(c -> c.getName().equals("Analysis Plugin")).findFirst().orElse(null);
	}

	@Test
	public void anErrorShowsTheConsoleInTheChosenColour() throws Exception {
		IViewPart view = consoleView();
		// Hiding the view first means any Console view found later was brought up by the error.
		if (view != null)
			AnalysisUI.page().hideView(view);
		showOnError(true);
		// The colour is set in the store after the page has closed, so the message must take the
		// value current when it is written.
		PreferenceConverter.setValue(store, "pref_console_error_color", new RGB(0x12, 0x34, 0x56));
		AnalysisUI.settle(300);
		PluginLog.outputError("console test: shown");
		AnalysisUI.waitFor("the analysis console in the Console view", 10000, () -> consoleView() != null && analysisConsole() != null);
		TextConsole console = analysisConsole();
		AnalysisUI.waitFor("the message", 10000, () -> console.getDocument().get().contains("console test: shown"));
		// lastIndexOf takes the newest copy of the text if it appears more than once.
		int at = console.getDocument().get().lastIndexOf("console test: shown");
		// Style ranges for the first five characters of the message; styles[0] covers its start.
		StyleRange[] styles = ((IConsoleDocumentPartitioner) console.getDocument().getDocumentPartitioner()).getStyleRanges(at, 5);
		assertNotNull(styles);
		assertEquals(new RGB(0x12, 0x34, 0x56), styles[0].foreground.getRGB());
	}
}
