/*
 * Checks a Debugger Shell breakpoint action end to end through the CDT breakpoint action manager.
 * noteViews records the ids of the views open before the test. After deleting the breakpoint and
 * the action, cleanUp hides only the views that appeared during the test. The test makes the
 * action from a memento with two commands and attaches it by name to an address breakpoint 0x100
 * past the current PC. It then resumes the board and waits first for the stop there, then for the
 * action's console to show the output.
 */
package com.elnerix.tests.dbgtools;

import static org.junit.Assert.assertNotNull;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.cdt.debug.core.CDIDebugModel;
import org.eclipse.cdt.debug.core.CDebugCorePlugin;
import org.eclipse.cdt.debug.core.breakpointactions.BreakpointActionManager;
import org.eclipse.cdt.debug.core.breakpointactions.IBreakpointAction;
import org.eclipse.cdt.debug.core.model.ICAddressBreakpoint;
import org.eclipse.cdt.utils.Addr32;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IRegister;
import org.eclipse.debug.core.model.IRegisterGroup;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.MessageConsole;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The Debugger Shell breakpoint action as the host runs it: an action defined with
 * its type and attached to an address breakpoint runs its commands when the program on the
 * simulated board stops there, and its console shows the engine's answer.
 */
public class ShellBreakpointActionTest {
	/**
	 * Ids of the views open before the test; cleanUp hides any view whose id is not here.
	 */
	private final Set<String> views = new HashSet<>();
	/**
	 * Actions added to this manager are deleted in cleanUp.
	 */
	private final BreakpointActionManager actions = CDebugCorePlugin.getDefault().getBreakpointActionManager();
	private IBreakpointAction action;
	private ICAddressBreakpoint breakpoint;

	@Before
	public void noteViews() {
		for (IViewReference view : page().getViewReferences())
			views.add(view.getId());
	}

	/** Removes the action and breakpoint and closes the views the session opened (Debug, Console). */
	@After
	public void cleanUp() throws Exception {
		// Either may be null if the test failed before creating it.
		if (breakpoint != null)
			breakpoint.delete();
		if (action != null)
			actions.deleteAction(action);
		for (IViewReference view : page().getViewReferences())
			if (!views.contains(view.getId()))
				page().hideView(view);
	}

	private static IWorkbenchPage page() {
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
	}

	@Test
	public void aBreakpointHitRunsItsShellCommands() throws Exception {
		// Made by the action type's id; null when no such type is registered.
		action = actions.createAction("com.elnerix.debuggershell.breakpointaction.ShellAction");
		assertNotNull("no Debugger Shell action type", action);
		action.setName("show R6");
		// The commands attribute holds two commands split by the XML entity &#10;, a newline: the
		// first sets R6 to 0x66, the second shows R6.
		action.initializeFromMemento("<shellData commands=\"reg R6 = 0x66&#10;reg R6\" scriptName=\"\" doExecuteScript=\"false\"/>");
		actions.addAction(action);

		try (Board board = new Board("shellBreakpointAction")) {
			// The stop address is 0x100 bytes past the current PC; pc gives -1 if the PC can't be
			// read, which would make this 0xFF.
			long stop = pc(board.target) + 0x100;
			breakpoint = CDIDebugModel.createAddressBreakpoint(null, null, ResourcesPlugin.getWorkspace().getRoot(), 0, -1,
					new Addr32(stop), true, 0, "", null, true);
			// The marker attribute holds the action's name, "show R6" as set above, which links
			// the breakpoint to the action.
			breakpoint.getMarker().setAttribute(BreakpointActionManager.BREAKPOINT_ACTIONS, "show R6");
			board.target.resume();
			DebuggerShellTest.dispatchUntil("the program does not stop at the breakpoint",
					() -> board.target.isSuspended() && pc(board.target) == stop);
			DebuggerShellTest.dispatchUntil("the action's console does not show the command's output",
					() -> console() != null && console().getDocument().get().contains("R6 = 0x66"));
		}
	}

	private static MessageConsole console() {
		// Found by its name, and the first match wins; the cast expects a MessageConsole.
		for (IConsole c : ConsolePlugin.getDefault().getConsoleManager().getConsoles())
			if (c.getName().equals("Debugger Shell Action"))
				return (MessageConsole) c;
		return null;
	}

	/** The PC register of the top frame, or -1. */
	private static long pc(IDebugTarget target) {
		// Any exception while reading, including no threads or no top frame, makes the result -1,
		// as does having no register named PC.
		try {
			for (IRegisterGroup group : target.getThreads()[0].getTopStackFrame().getRegisterGroups())
				for (IRegister register : group.getRegisters())
					if (register.getName().equals("PC"))
						return Long.decode(register.getValue().getValueString().trim());
		} catch (Exception e) {
			// not readable now
		}
		return -1;
	}
}
