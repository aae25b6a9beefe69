package com.elnerix.flashprogrammer;

import com.elnerix.flashprogrammer.config.FlashProgrammerMessages;

import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsoleManager;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;

/**
 * Writes the commands of a flash task and the engine's answers to the Flash Programmer console.
 * An answer the engine marks as an error (between &lt;e&gt; and &lt;/e&gt;) is remembered: the
 * task stops after the command that gave it.
 */
public class FlashConsole
{
	private static final String ERROR_START = "<e>"; //$NON-NLS-1$

	private static final String ERROR_END = "</e>"; //$NON-NLS-1$

	private boolean fHasError = false;

	public void sendLogMessage(String message)
	{
		if (message.indexOf(ERROR_START) != -1)
			fHasError = true;
		MessageConsoleStream stream = getConsole().newMessageStream();
		stream.print(message.replace(ERROR_START, "").replace(ERROR_END, "")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * True once an error answer was logged.
	 */
	public boolean hasError()
	{
		return fHasError;
	}

	private static MessageConsole getConsole()
	{
		String name = FlashProgrammerMessages.FP_Common_Flash_Programmer_Console;
		IConsoleManager manager = ConsolePlugin.getDefault().getConsoleManager();
		for (IConsole console : manager.getConsoles())
		{
			if (name.equals(console.getName()) && console instanceof MessageConsole)
				return (MessageConsole) console;
		}
		MessageConsole console = new MessageConsole(name, null);
		manager.addConsoles(new IConsole[] { console });
		return console;
	}
}
