package com.elnerix.tests.debugger;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import org.eclipse.jface.action.IAction;
import org.junit.Test;

/**
 * The Linux kernel-aware module commands: load, reload and unload a module's
 * symbolics. Without a selected module of a debugged kernel they are disabled.
 */
public class KernelCommandsTest {
	private static final String BUNDLE = "com.elnerix.debugger.kernel.aware.linux";

	@Test
	public void moduleCommandsWaitForASelectedModule() throws Exception {
		DebuggerCore.assumeInBuild();
		for (String name : new String[] { "LoadSymbolicsCommand", "ReloadSymbolicsCommand", "UnloadSymbolicsCommand" }) {
			IAction command = (IAction) DebuggerCore.load(BUNDLE, "com.elnerix.debugger.kernel.aware.linux.actions." + name)
					.getConstructor().newInstance();
			assertNotNull(name, command.getText());
			assertNotNull(name, command.getToolTipText());
			assertFalse(name, command.isEnabled());
		}
	}
}
