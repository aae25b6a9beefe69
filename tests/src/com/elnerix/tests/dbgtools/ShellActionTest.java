package com.elnerix.tests.dbgtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.eclipse.cdt.debug.core.breakpointactions.IBreakpointAction;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.debug.core.model.IThread;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.MessageConsole;
import org.junit.Test;

/**
 * The breakpoint action that runs Debugger Shell commands (011 job 46): the action type declared
 * for CDT's breakpoint actions, set up from its memento, runs its commands in the thread that
 * stopped, and shows their output in its console.
 */
public class ShellActionTest {

	@Test
	public void theActionRunsItsCommandsInTheStoppedThread() throws Exception {
		IBreakpointAction action = null;
		for (IConfigurationElement e : Platform.getExtensionRegistry().getConfigurationElementsFor("org.eclipse.cdt.debug.core.BreakpointActionType"))
			if (e.getAttribute("id").equals("com.elnerix.debuggershell.breakpointaction.ShellAction"))
				action = (IBreakpointAction) e.createExecutableExtension("class");
		assertNotNull("no Debugger Shell action type", action);
		action.initializeFromMemento("<shellData commands=\"reg R5 = 0x55&#10;reg R5\" scriptName=\"\" doExecuteScript=\"false\"/>");
		assertEquals("Run commands: reg R5 = 0x55;r...", action.getSummary());

		try (Board board = new Board("shellAction")) {
			IThread thread = board.target.getThreads()[0];
			action.execute(null, thread, new NullProgressMonitor());
			MessageConsole console = null;
			for (IConsole c : ConsolePlugin.getDefault().getConsoleManager().getConsoles())
				if (c.getName().equals("Debugger Shell Action"))
					console = (MessageConsole) c;
			assertNotNull("no console", console);
			MessageConsole shown = console;
			DebuggerShellTest.dispatchUntil("no output in the console", () -> shown.getDocument().get().contains("R5 = 0x55"));
		}
	}
}
