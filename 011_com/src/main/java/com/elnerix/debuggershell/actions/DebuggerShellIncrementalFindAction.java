/*
 * Starts the find session on the shell in the direction fixed when it was built, so each direction
 * needs its own action.
 */
package com.elnerix.debuggershell.actions;

import com.elnerix.debuggershell.views.DebuggerShell;

import java.util.ResourceBundle;

import org.eclipse.ui.texteditor.ResourceAction;

/**
 * Starts an incremental find, forward or backward, in the Debugger Shell's output.
 */
public class DebuggerShellIncrementalFindAction extends ResourceAction {
	private final DebuggerShell shell;
	private final boolean forward;

	public DebuggerShellIncrementalFindAction(ResourceBundle bundle, String prefix, DebuggerShell shell, boolean forward) {
		super(bundle, prefix);
		this.shell = shell;
		this.forward = forward;
	}

	public void run() {
		DebuggerShellIncrementalFindTarget target = (DebuggerShellIncrementalFindTarget) shell
				.getAdapter(DebuggerShellIncrementalFindTarget.class);
		// Without an incremental find target from the shell, the action does nothing.
		if (target != null)
			target.beginSession(forward);
	}
}
