package com.elnerix.debuggershell.model;

import java.io.Reader;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.jobs.Job;
import org.omg.CORBA.StringHolder;

/**
 * One execution of a command by an engine.
 */
public interface CommandExecutionRequest {

	/**
	 * Starts the command.
	 * @param results receives the first output, if any
	 * @return whether the command could be started
	 */
	IStatus start(StringHolder results);

	/** Runs the command and waits until it ends or the monitor is cancelled. */
	IStatus execute(IProgressMonitor monitor);

	/** Runs {@link #execute} in a background job. */
	Job startJob();

	/** Ends the job that runs the command and cancels the command. */
	void terminateJob();

	void cancel();

	boolean isCanceled();

	boolean isCompleted();

	/** Hands input to a command that waits for it. */
	void processInput(String input);

	/** @return the output that came since the last call */
	String getOutput();

	Command getCommand();

	Reader getOutputStream();

	Reader getErrorStream();

	int getReturnCode();
}
