package com.elnerix.debuggershell.model.impl;

import com.elnerix.debuggershell.DebuggerShellPlugin;
import com.elnerix.debuggershell.actions.EditorMessages;
import com.elnerix.debuggershell.model.Command;
import com.elnerix.debuggershell.model.CommandExecutionRequest;
import com.elnerix.debuggershell.model.DebuggerShellJob;
import com.elnerix.debuggershell.model.Engine;

import java.io.BufferedReader;
import java.io.IOException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.ui.progress.IProgressConstants;
import org.omg.CORBA.StringHolder;

/**
 * Implementation for Command Exeution Request.
 */
public abstract class BaseCommandExecutionRequest implements CommandExecutionRequest {

	/**
	 * Result of one polling pass in checkOutput.
	 */
	private enum OutputState {
		RUNNING,
		FINISHED,
		CANCELED
	}

	/** Save the engine that we will execute in. */
	protected Engine engine;

	/** Save the Command*/
	protected Command command;

	/** Save the parameters*/
	protected String[] parameters;

	/**Save the overall command string to be exeucted*/
	protected StringBuffer cmdToExecute;

	/** Save the results*/
	private String commandOutput = new String("");

	/**Save if we terminated the job*/
	protected boolean terminatedJob;
	
	/** Save if we recieved the end of command output*/
	protected boolean receivedEndOfOutput;

	/** Executing job*/
	protected Job executingJob = null;
	protected Engine.CommandExecutionListener listener;

	/**
	 * The command line is the name followed by each parameter after one space, e.g. "bp" with
	 * {"main", "1"} gives "bp main 1". parameters must not be null, or the loop throws.
	 */
	public BaseCommandExecutionRequest(Engine engine, Command command,
			String[] parameters, Engine.CommandExecutionListener listener) {
		this.engine = engine;
		this.command = command;
		this.parameters = parameters;

		// inform parent engine
		this.listener = listener;

		// save the overall command to be executed
		cmdToExecute = new StringBuffer(command.getName());

		for (String p : parameters)
			cmdToExecute.append(" " + p);
	}
	
	/**
	 * Built from a raw command line, this request has a null command and no parameters, so
	 * getCommand returns null.
	 */
	public BaseCommandExecutionRequest(Engine engine, String commandLine, Engine.CommandExecutionListener listener) {
		this.engine = engine;
		this.command = null;
		this.parameters = new String[0];

		// inform parent engine
		this.listener = listener;

		// save the overall command to be executed
		cmdToExecute = new StringBuffer(commandLine);
	}


	/**
	 * The flag makes repeated calls do nothing. startJob must have run first, because executingJob
	 * is used without a check.
	 */
	public void terminateJob() {
		if (terminatedJob)
			return;
		terminatedJob = true;
		executingJob.cancel();
		this.cancel();			

	}

	public boolean isTerminated() {
		return terminatedJob;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.elnerix.debuggershell.model.CommandExecutionRequest#isCanceled()
	 */
	public boolean isCanceled() {
		// Only a DebuggerShellJob can report cancellation; any other job type, or no job yet,
		// counts as not canceled.
		if (((executingJob instanceof DebuggerShellJob) && 
				((DebuggerShellJob) executingJob).isCanceled()))
			return true;
		else 
			return false;
	}

	/**
	 * Launch the initial command (this will schedule a new job in background).
	 * 
	 * @return the scheduled job.
	 */
	public Job startJob() {
		String subTaskName;
		// Long command lines are shortened for the progress view: a 50-character line shows its
		// first 40 characters followed by "[...]".
		int maxLength = 40;

		// create sub task name
		if (cmdToExecute.length() > maxLength)
			subTaskName = cmdToExecute.substring(0, maxLength) + "[...]";
		else
			subTaskName = cmdToExecute.toString();
		
		executingJob = new DebuggerShellJob(subTaskName) {
			@Override
			protected IStatus run(IProgressMonitor m) {
				setMonitor(m);
				// No monitor is passed, so cancellation inside execute is seen only through
				// isCanceled in checkOutput.
				return execute(null);
			}
		};
		
		// Don't keep the job in the progress view once finished
		executingJob.setProperty(IProgressConstants.KEEP_PROPERTY,
				Boolean.FALSE);

	
		// When the job ends after being canceled, terminateJob also cancels the command itself.
		executingJob.addJobChangeListener(new JobChangeAdapter() {
			/*
			 * (non-Javadoc)
			 * 
			 * @see
			 * org.eclipse.core.runtime.jobs.JobChangeAdapter#done(org.eclipse
			 * .core.runtime.jobs.IJobChangeEvent)
			 */
			public void done(IJobChangeEvent event) {
				if (isCanceled()) {
					terminateJob();
				}
			}
		});
		
		executingJob.schedule();

		return executingJob;
	}
	
	/**
	 * Output is drained before the cancel check, so text that arrived before a cancel is still
	 * appended.
	 */
	private OutputState checkOutput(StringHolder results) {
		populateOutput(results);

		// check for cancel
		if (isCanceled())
			return OutputState.CANCELED;
		
		if (receivedEndOfOutput)
			return OutputState.FINISHED;
		else {
			// Wait a little to avoid hogging thread
			try {
				// Polls every 100 ms while the command runs. An interrupt only cuts this wait
				// short.
				Thread.sleep(100);
			} catch (InterruptedException e) {
			}
			
			return OutputState.RUNNING;
		}
	}

	/**
	 * Execute the specified command request. This method blocks the current
	 * thread until the command is terminated, or until the specified
	 * progressMonitor is cancelled.
	 * 
	 * @param monitor
	 *            The IProgressMonitor to wait for completion on.
	 */
	public IStatus execute(IProgressMonitor monitor) {
		StringHolder results = new StringHolder("");
		IStatus res;
		// start may already put the first output into results.
		res = start(results);
		listener.commandUpdated(this);

		if (!res.isOK()) {
			return new Status(IStatus.ERROR, DebuggerShellPlugin.getPluginId(), IStatus.OK,
					EditorMessages.Err_Failed, null);
		} else {
			boolean canceled = false;
			OutputState outputState;
			do {
				// check for cancel
				if (!canceled && monitor != null && monitor.isCanceled()) {
					cancel();
					canceled = true;
				}
				outputState = checkOutput(results);
				
				switch (outputState) {
				case RUNNING:
					listener.commandUpdated(this);
					// The initial results are appended only on the first pass; populateOutput
					// skips a null holder.
					results = null;
					break;
				case CANCELED:
					listener.commandCancelled(this);
					return new Status(IStatus.CANCEL, DebuggerShellPlugin.getPluginId(), IStatus.OK,
							EditorMessages.Err_Canceled, null);
				case FINISHED:
					listener.commandFinished(this);
					return new Status(IStatus.OK, DebuggerShellPlugin.getPluginId(), IStatus.OK,
							EditorMessages.Err_Success, null);
				default:
					break;
				}
			} while (true);
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.elnerix.debuggershell.model.CommandExecutionRequest#getOutput()
	 */
	public String getOutput() {
		String result;
		synchronized (commandOutput) {
			// Each call returns only the text gathered since the previous call and clears the
			// buffer.
			result = new String(commandOutput);

			// Reset what we have output
			commandOutput = new String("");
		}
			
		return result;
	}

	/**
	 *
	 * @see com.elnerix.debuggershell.model.CommandExecutionRequest#getCommand()
	 */
	public Command getCommand() {
		return command;
	}

	/**
	 * Populate the internal output buffer with command results and updates
	 * 
	 * @param results
	 *            the initial results
	 */
	protected void populateOutput(StringHolder results) {
		// fill the command's output text buffer
		StringBuffer output = new StringBuffer(1024);

		// get the buffered reader for the command's output stream,
		// and for the command's error stream
		BufferedReader outputStream = new BufferedReader(getOutputStream());
		BufferedReader errorStream = new BufferedReader(getErrorStream());

		// initialize local vars used during looping
		String line;

		if (results != null)
			// we start with initial results if there are any
			output.append(results.value);
		
		// Completion is read before draining. If the command finishes during this pass, done stays
		// false, and a later pass reads whatever came after.
		boolean done = isCompleted();

		// get any results left
		try {
			while (outputStream.ready()) {
				line = outputStream.readLine();
				if (line != null) {
					output.append(line + "\n");
				} else {
					break;
				}
			}

			// if there was an error, we output them
			// we put tag around errors
			while (errorStream.ready()) {
				line = errorStream.readLine();
				if (line != null) {
					// Error lines are wrapped in <e>...</e> so they can be told apart from normal
					// output.
					output.append("<e>" + line + "</e>\n");
				} else {
					break;
				}
			}
		} catch (IOException e) {
		} finally {
			// Set even when reading fails, so the polling loop still sees completion.
			receivedEndOfOutput = done;
		}

		// set the command object's output field
		synchronized (commandOutput) {
			commandOutput += output.toString();
		}
	}

	/**
	 * Keeps letters and digits, turns spaces into '_' and drops everything else, e.g. "bp main.c"
	 * gives "outputThread_bp_mainc".
	 */
	protected String getCommmandNameForThreadName() {
		StringBuilder standardizedCommandName = new StringBuilder("outputThread_");
		// loop through the command name to only get an
		// alphanumeric string from it
		for (int i = 0; i < cmdToExecute.length(); i++) {
			char currentChar = cmdToExecute.charAt(i);
			if (Character.isLetterOrDigit(currentChar)) {
				standardizedCommandName.append(currentChar);
			} else if (currentChar == ' ') {
				standardizedCommandName.append('_');
			}
		}
		return standardizedCommandName.toString();
	}
	
}
