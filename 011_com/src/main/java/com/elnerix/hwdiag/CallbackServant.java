package com.elnerix.hwdiag;

import hwdiag.HardwareDiagnosticsCallbackPOA;
import hwdiag.UIConfigSettings;

import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsoleManager;
import org.eclipse.ui.console.MessageConsole;

/**
 * The callback the engine's hardware diagnostics object calls: it asks for the settings of the
 * task being run and reports the test's progress and results, which go to the Hardware
 * Diagnostics console.
 */
public class CallbackServant extends HardwareDiagnosticsCallbackPOA
{
	public UIConfigSettings getUIConfigSettings()
	{
		return ConfigSettingsManager.getInstance().getSettings();
	}

	public void logMessage(String message)
	{
		sendLogMessage(message);
	}

	/**
	 * Writes a line to the Hardware Diagnostics console.
	 */
	public void sendLogMessage(String message)
	{
		String name = HwdMessages.Hardware_Diagnostic_Console;
		IConsoleManager manager = ConsolePlugin.getDefault().getConsoleManager();
		MessageConsole console = null;
		for (IConsole existing : manager.getConsoles())
		{
			if (name.equals(existing.getName()) && existing instanceof MessageConsole)
				console = (MessageConsole) existing;
		}
		if (console == null)
		{
			console = new MessageConsole(name, null);
			manager.addConsoles(new IConsole[] { console });
		}
		console.newMessageStream().println(message);
	}
}
