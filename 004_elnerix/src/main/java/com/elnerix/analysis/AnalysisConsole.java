package com.elnerix.analysis;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;

/**
 * A console of the Console view for the messages of the analysis tools: information, warnings,
 * errors and debug messages each in the colour the console preferences give it (followed when they
 * change). An error shows the console when the preferences say so.
 */
public class AnalysisConsole extends MessageConsole {

	private MessageConsoleStream infoStream;
	private MessageConsoleStream warningStream;
	private MessageConsoleStream errorStream;
	private MessageConsoleStream debugStream;

	public AnalysisConsole(String name) {
		super(name, null);
		infoStream = newMessageStream();
		warningStream = newMessageStream();
		errorStream = newMessageStream();
		debugStream = newMessageStream();
		final Display display = Display.getDefault();
		final Runnable colors = new Runnable() {
			public void run() {
				setColor(display, infoStream, "pref_console_info_color");
				setColor(display, warningStream, "pref_console_warning_color");
				setColor(display, errorStream, "pref_console_error_color");
				setColor(display, debugStream, "pref_console_debug_color");
			}
		};
		display.asyncExec(new Runnable() {
			public void run() {
				colors.run();
				// colours chosen later on the console preference page apply from then on
				IPreferenceStore store = store();
				if (store != null)
					store.addPropertyChangeListener(new IPropertyChangeListener() {
						public void propertyChange(PropertyChangeEvent event) {
							if (!display.isDisposed())
								display.asyncExec(colors);
						}
					});
			}
		});
	}

	private static IPreferenceStore store() {
		AnalysisPlugin plugin = AnalysisPlugin.getInstance();
		return plugin == null ? null : plugin.getPreferenceStore();
	}

	private static void setColor(Display display, MessageConsoleStream stream, String key) {
		IPreferenceStore store = store();
		if (store != null)
			stream.setColor(new Color(display, PreferenceConverter.getColor(store, key)));
	}

	/**
	 * Writes the message on the display thread, so that callers on other threads (the engine's
	 * callbacks) never wait for the Console view; once the workbench is gone, nothing is written.
	 */
	private void println(final MessageConsoleStream stream, final String msg) {
		Display display = Display.getDefault();
		if (display.isDisposed())
			return;
		try {
			display.asyncExec(new Runnable() {
				public void run() {
					stream.println(msg);
				}
			});
		} catch (org.eclipse.swt.SWTException e) {
			// the display was disposed meanwhile
		}
	}

	public void outputInfo(String msg) {
		println(infoStream, msg);
	}

	public void outputWarning(String msg) {
		println(warningStream, msg);
	}

	public void outputError(String msg) {
		println(errorStream, msg);
		IPreferenceStore store = store();
		if (store != null && store.getBoolean("pref_console_show_on_error")) {
			Display display = Display.getDefault();
			if (!display.isDisposed())
				display.asyncExec(new Runnable() {
					public void run() {
						showConsole(true);
					}
				});
		}
	}

	public void outputDebug(String msg) {
		println(debugStream, msg);
	}

	/**
	 * Adds this console to the Console view, and with <code>true</code> brings it to the front.
	 */
	public void showConsole(boolean show) {
		ConsolePlugin.getDefault().getConsoleManager().addConsoles(new org.eclipse.ui.console.IConsole[] { this });
		if (show)
			ConsolePlugin.getDefault().getConsoleManager().showConsoleView(this);
	}
}
