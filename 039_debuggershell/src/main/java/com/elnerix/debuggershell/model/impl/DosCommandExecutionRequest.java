/*
 * Runs the command text through the platform shell as a child process. start picks cmd /c or sh -c
 * from the file separator, starts the process in the engine's working directory if that is a
 * directory, and keeps it in the process field. Every other method reads that field. Before start,
 * or after a failed start, the request counts as completed, with empty streams and return code 0.
 * After a successful start, completion, the streams, input and the exit code come from the live
 * process.
 */
package com.elnerix.debuggershell.model.impl;

import com.elnerix.debuggershell.DebuggerShellPlugin;
import com.elnerix.debuggershell.model.Command;
import com.elnerix.debuggershell.model.Engine;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.omg.CORBA.StringHolder;

/**
 * Runs a command of the OS shell (cmd /c on Windows, sh -c elsewhere) in the engine's working
 * directory; its output and error streams are the process's.
 */
class DosCommandExecutionRequest extends BaseCommandExecutionRequest {
	private Process process;

	DosCommandExecutionRequest(DosEngine engine, Command command, String[] parameters, Engine.CommandExecutionListener listener) {
		super(engine, command, parameters, listener);
	}

	public IStatus start(StringHolder results) {
		// A backslash separator is taken to mean Windows.
		boolean windows = File.separatorChar == '\\';
		ProcessBuilder pb = windows ? new ProcessBuilder("cmd", "/c", cmdToExecute.toString()) //$NON-NLS-1$ //$NON-NLS-2$
				: new ProcessBuilder("sh", "-c", cmdToExecute.toString()); //$NON-NLS-1$ //$NON-NLS-2$
		File dir = new File(engine.getWorkingDirectory());
		// If the path is not an existing directory, no directory is set, so the process runs in
		// the JVM's current directory.
		if (dir.isDirectory())
			pb.directory(dir);
		try {
			process = pb.start();
		}
		catch (IOException e) {
			// An IOException, for example when the shell cannot be started, becomes an error
			// status and leaves process null.
			return new Status(IStatus.ERROR, DebuggerShellPlugin.getPluginId(), e.getMessage(), e);
		}
		return Status.OK_STATUS;
	}

	public void cancel() {
		if (process != null)
			process.destroy();
	}

	public boolean isCompleted() {
		return process == null || !process.isAlive();
	}

	public Reader getOutputStream() {
		// Each call wraps a new reader around the same process stream.
		return process != null ? new InputStreamReader(process.getInputStream()) : new StringReader(""); //$NON-NLS-1$
	}

	public Reader getErrorStream() {
		return process != null ? new InputStreamReader(process.getErrorStream()) : new StringReader(""); //$NON-NLS-1$
	}

	public void processInput(String input) {
		try {
			Writer w = new OutputStreamWriter(process.getOutputStream());
			// The newline ends the line for a program that reads line by line, and flush sends it
			// at once instead of leaving it buffered.
			w.write(input + '\n');
			w.flush();
		}
		catch (IOException e) {
			DebuggerShellPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, DebuggerShellPlugin.getPluginId(), e.getMessage(), e));
		}
	}

	public int getReturnCode() {
		// exitValue throws while the process runs, so a running or unstarted process reports 0.
		return process != null && !process.isAlive() ? process.exitValue() : 0;
	}
}
