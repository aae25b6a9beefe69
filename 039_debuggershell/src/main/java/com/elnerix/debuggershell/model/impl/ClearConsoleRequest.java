/*
 * Clears the debugger's output console as a shell command. start only queues the clear on the SWT
 * UI thread and returns OK at once, so the request is complete from the start, with empty output
 * and error, ignored input and return code 0.
 */
package com.elnerix.debuggershell.model.impl;

import com.elnerix.debuggershell.model.Command;
import com.elnerix.debuggershell.model.Engine;
import com.elnerix.debuggershell.views.OutputConsole;

import java.io.Reader;
import java.io.StringReader;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.widgets.Display;
import org.omg.CORBA.StringHolder;

/**
 * The "cls" command of the OS shell engine: clears the Debugger Shell's output.
 */
class ClearConsoleRequest extends BaseCommandExecutionRequest {

	ClearConsoleRequest(DosEngine engine, Command command, String[] parameters, Engine.CommandExecutionListener listener) {
		super(engine, command, parameters, listener);
	}

	public IStatus start(StringHolder results) {
		// asyncExec runs the clear on the UI thread, where widgets may be touched, and does not
		// wait for it, so start returns before the console is cleared.
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				// The console view may not be open, and then there is nothing to clear.
				if (OutputConsole.INSTANCE != null)
					OutputConsole.INSTANCE.doClear();
			}
		});
		return Status.OK_STATUS;
	}

	public void cancel() {
	}

	public boolean isCompleted() {
		return true;
	}

	public Reader getOutputStream() {
		return new StringReader(""); //$NON-NLS-1$
	}

	public Reader getErrorStream() {
		return new StringReader(""); //$NON-NLS-1$
	}

	public void processInput(String input) {
	}

	public int getReturnCode() {
		return 0;
	}
}
