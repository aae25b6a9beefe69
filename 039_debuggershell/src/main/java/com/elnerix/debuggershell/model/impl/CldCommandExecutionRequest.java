package com.elnerix.debuggershell.model.impl;

import com.elnerix.cdt.debug.cw.CWCorbaMgr;
import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CorbaListener;
import com.elnerix.cdt.debug.cw.ICorbaContext;
import com.elnerix.cdt.debug.cw.core.SystemExceptionUtils;
import com.elnerix.debuggershell.DebuggerShellPlugin;
import com.elnerix.debuggershell.actions.EditorMessages;
import com.elnerix.debuggershell.model.Command;
import com.elnerix.debuggershell.model.CommandExecutionRequest;
import com.elnerix.debuggershell.model.Engine;
import com.elnerix.debuggershell.views.OutputConsole;

import cwdbg.CommandLine;
import cwdbg.CommandLinePackage.EStatus;
import cwdbg.DebuggerEngine;
import cwdbg.Observable;
import cwdbg.Observer;
import cwdbg.ObserverHelper;
import cwdbg.ObserverPOA;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.LinkedList;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.widgets.Display;
import org.omg.CORBA.Any;
import org.omg.CORBA.ObjectHelper;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.UserException;
import org.omg.PortableServer.POAPackage.ServantAlreadyActive;
import org.omg.PortableServer.POAPackage.ServantNotActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;

/**
 * Command Execution request implementation.
 */
public class CldCommandExecutionRequest extends BaseCommandExecutionRequest implements
		CommandExecutionRequest {
	private EStatus status;
	private BufferedReader fBufferedReader;

	public CldCommandExecutionRequest(CldEngine engine, String cmdLine,
			Engine.CommandExecutionListener listener, boolean userVisible) {
		super(engine, cmdLine, listener);
		// Every request starts as CREATED; isCompleted is false until the back end reports
		// COMPLETE or CANCELLED.
		this.status = EStatus.CREATED;
		this.userVisible = userVisible;
		initialInit(engine);
	}
	private EStatus getStatus() {
		return status;
	}

	protected void setStatus(EStatus status) {
		this.status = status;
	}


	public CldCommandExecutionRequest(CldEngine engine, Command command,
			String[] parameters, Engine.CommandExecutionListener listener,
			boolean userVisible) {
		super(engine, command, parameters, listener);
		this.status = EStatus.CREATED;
		this.userVisible = userVisible;
		initialInit(engine);
	}

	/**
	 * Registers for disconnect notices and activates a CORBA observer servant. If activation
	 * fails, the error is only logged and observer stays null.
	 */
	private void initialInit(CldEngine engine) {
		this.corbaContext = engine.getCorbaContext();

		this.corbaContext.addListener(corbaListener);
		this.fBufferedReader = new BufferedReader();

		// Register observer
		try {
			InnerObserver obs = new InnerObserver();
			CWCorbaMgr.getPOA(corbaContext).activate_object(obs);
			this.observer = ObserverHelper.narrow(CWCorbaMgr.getPOA(
					corbaContext).servant_to_reference(obs));
		} catch (ServantAlreadyActive e) {
			CWExceptionLogger.log(e);
		} catch (WrongPolicy e) {
			CWExceptionLogger.log(e);
		} catch (ServantNotActive e) {
			CWExceptionLogger.log(e);
		}
	}

	public int getReturnCode() {
		return 0;
	}

	private ICorbaContext corbaContext;
	private CorbaListener corbaListener = new CorbaListener() {

		@Override
		public void disconnected() {
			super.disconnected();
			// Clearing commandLine makes later Update, processInput and cancel calls do nothing. A
			// request that has not finished is marked CANCELLED and gets the connection-lost
			// message, which also closes its reader.
			commandLine = null;
			if (!isCompleted()) {
				synchronized (getStatus()) {
					setStatus(EStatus.CANCELLED);
					processResults(EditorMessages.ErrDeConnectionLost);
				}
			}
		}
	};
	private Observer observer;
	private CommandLine commandLine = null;
	private boolean userVisible;
	private static boolean previousCommandWasClearConsole = false;

	/**
	 * The Observer to handle the notifications from CWServer.
	 */
	class InnerObserver extends ObserverPOA {
		public void Update(Observable theChangedSubject) {
			// Local copy, because disconnected or processResults may clear the field at any time.
			final CommandLine cmd = commandLine;
			if (cmd == null) {
				return;
			}
			StringHolder results = new StringHolder();
			try {
				synchronized (getStatus()) {
					setStatus(cmd.GetStatus(results));
					// If the listener cannot supply input, ErrStdInNA is sent as the input
					// instead.
					if (isWaitingInput()) {

						if (!listener.commandWaitInput(CldCommandExecutionRequest.this)) {
							processInput(EditorMessages.ErrStdInNA);
						}

					}

					// stdout or stderr
					processResults(results.value);
				}
			} catch (SystemException se) {
				SystemExceptionUtils.dropException(se, corbaContext);
			}
		}
	}

	Any context = null;

	public boolean setExecutionContext(org.omg.CORBA.Object context_) {
		// Meant to be called at most once, with a non-null context. It only takes effect if called
		// before start, which adds the context to the command line.
		assert (this.context == null && context_ != null);
		try {
			Any newAny = CWCorbaMgr.nullAny(corbaContext);
			ObjectHelper.insert(newAny, context_);
			this.context = newAny;
			return true;
		} catch (UserException e) {
			CWExceptionLogger.log(e);
		}
		return false;
	}

	private boolean directMode = false;

	public IStatus start(StringHolder results) {
		DebuggerEngine de = CWCorbaMgr.getDebuggerEngineInterface(corbaContext);
		if (de == null) {
			return new Status(IStatus.ERROR,
					DebuggerShellPlugin.getPluginId(), IStatus.OK,
					EditorMessages.ErrNoConnectionToDe, null);
		}

		// Direct mode skips the "cls" handling. A request built from a raw command line has a null
		// command, so it needs direct mode to get past this point.
		if (!directMode) {
			// A "cls" command clears the console; a "!!" following a "cls"
			// is treated like a cls as well.
			if (command.getName().equals("cls")
					|| (previousCommandWasClearConsole && command.getName().equals("!!"))) {
				// The flag is static and shared by all requests: "cls" followed by "!!" clears
				// again, but "!!" after any other command does not.
				previousCommandWasClearConsole = true;
				// The command runs in a background thread, so clear the console
				// asynchronously in the UI thread
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						if (OutputConsole.INSTANCE != null) {
							OutputConsole.INSTANCE.doClear();
						}
					}
				});
			} else {
				previousCommandWasClearConsole = false;
			}
		}

		try {
			// commandLine is set before Attach, so notifications that arrive during Execute
			// already find it.
			CommandLine cmdLine = commandLine = de.CreateCommandLine();
			cmdLine.Attach(observer);
			final boolean userVisible_ = userVisible;
			cmdLine.SetUserVisible(userVisible_);
			if (this.context != null) {
				cmdLine.AddContext(context);
			}
			// command line is initialized
			synchronized (getStatus()) {
				// Execute returns the starting status and may fill results with the first output.
				setStatus(cmdLine.Execute(cmdToExecute.toString(), results));
			}

			// OK here only means the command was handed to the engine; the message is the command
			// text.
			return new Status(IStatus.OK,
					DebuggerShellPlugin.getPluginId(), IStatus.OK,
					cmdToExecute.toString(), null);
		} catch (SystemException se) {
			SystemExceptionUtils.dropException(se, corbaContext);
			return new Status(IStatus.ERROR,
					DebuggerShellPlugin.getPluginId(), IStatus.OK,
					cmdToExecute.toString(), null);
		}
	}

	public void processInput(final String input) {
		
		// Input is forwarded only while the command is waiting for it; otherwise it is dropped.
		if (getStatus() == EStatus.WAIT_INPUT) {
			try {
				final CommandLine cmd = commandLine;
				if (cmd != null) {
					cmd.ProcessInput(input);
				}
			} catch (SystemException se) {
				SystemExceptionUtils.dropException(se, corbaContext);
			}
		}
	}

	/**
	 * The reader is closed after the Cancel call, so readers stop once the queued output is
	 * consumed.
	 */
	public void cancel() {
		// Run in a job since it could take a while to either send a cancel
		// commandLine.Cancel() or dispose the commandLine.
		Job job = new Job(EditorMessages.CancellingJob) {
			@Override
			protected IStatus run(IProgressMonitor monitor) {
				
				
				try {
					monitor.beginTask(EditorMessages.CancellingJob,
							IProgressMonitor.UNKNOWN);
					final CommandLine cmd = commandLine;
					if (cmd != null) {
						cmd.Cancel();
					}
				} catch (SystemException se) {
					SystemExceptionUtils.dropException(se, corbaContext);
				} finally {
					monitor.done();
				}
				
				// close reader in the case that the console is still visible.
				closeReader();
				
				return Status.OK_STATUS;
			}
		};

		job.schedule();
	}

	private void processResults(String results) {
		// Once the reader is closed, any later results are discarded.
		if (fBufferedReader == null || fBufferedReader.isClosed()) {
			return;
		}
		fBufferedReader.write(results);
		// When complete, close the reader, then detach and dispose the command line and stop
		// listening for disconnects.
		if (isCompleted()) {
			// Close the buffered reader
			// to make the output stream returns "end of stream"
			// as soon as all remaining data were read
			closeReader();

			CommandLine cmd = commandLine;
			// Cleared before Detach so that concurrent Update calls return early.
			commandLine = null;
			if (cmd != null) {
				try {
					cmd.Detach(observer);
					cmd.Dispose();
				} catch (SystemException se) {
					SystemExceptionUtils.dropException(se, corbaContext);
				}
			}
			corbaListener.detach();
		}
	}

	private void closeReader() {
		if (fBufferedReader == null) {
			return;
		}
		fBufferedReader.close();
	}

	/**
	 * Indicate if command need input.
	 * 
	 * @return true if input needed, false otherwise (i.e. command is completed
	 *         or never ask for input). Value is not tested as soon as command
	 *         is completed.
	 */

	public boolean isWaitingInput() {
		if (getStatus() == EStatus.WAIT_INPUT)
			return true;
		else
			return false;
	}

	/**
	 * Indicate if command is completed
	 * 
	 * @return true if completed, false otherwise.
	 */

	public boolean isCompleted() {
		if ((getStatus() == EStatus.COMPLETE)
				|| (getStatus() == EStatus.CANCELLED)) {
			return true;
		} else {
			return false;
		}
	}

	
	public Reader getOutputStream() {
		return fBufferedReader;
	}

	
	/**
	 * Always empty: all back-end output, stdout or stderr, arrives through the output stream.
	 */
	public Reader getErrorStream() {
		return new StringReader("");
	}
	
	public String toString() {
		return cmdToExecute.toString();
	}

	/**
	 * This class is used to help committing data written out the the back-end.
	 * Each commit will act as a private line buffer.
	 */
	static class BufferedReader extends Reader {
		/**
		 * Queue of written chunks in arrival order; write never adds an empty chunk.
		 */
		private LinkedList<String> fStrings = new LinkedList<String>();

		boolean fClosed = false;

		private void ensureOpen() throws IOException {
			if (fClosed) {
				throw new IOException(EditorMessages.ErrStreamClosed);
			}
		}

		
		/**
		 * 
		 * @param cbuf
		 * 			destination buffer
		 * @param off
		 * 			offset at which to start storing characters.
		 * @param len
		 * 			maximum number of characters to read
		 * @return the number of characters read, or -1 if the end of the stream
		 *         has been reached
		 */

		public int read(char[] cbuf, int off, int len) throws IOException {
			synchronized (lock) {
				if (!fStrings.isEmpty()) {
					String str = fStrings.removeFirst();
					// One read returns at most one chunk. A longer chunk is split, e.g. "abcdef"
					// read with len 4 returns "abcd" and leaves "ef" at the front.
					if (str.length() > len) {
						String remaining = str.substring(len);
						fStrings.addFirst(remaining);
					} else {
						len = str.length();
					}
					str.getChars(0, len, cbuf, off);
					return len;
				} else {
					// With nothing queued, an open or a closed reader returns -1; the poller
					// reads only while ready() and relies on this to end a line without a newline.
					// simulate EOF
					return -1;
				}
			}
		}

		
		/**
		 * 
		 * @return true if the next read() is guaranteed not to block for input
		 */
		public boolean ready() throws IOException {
			// True only while a chunk is queued, so a read after ready() takes the non-empty path.
			synchronized (lock) {
				return !fStrings.isEmpty();
			}
		}

		void write(String toAdd) {
			if (toAdd.length() > 0) {
				synchronized (lock) {
					fStrings.addLast(toAdd);
				}
			}
		}

		/**
		 * Closing keeps chunks already queued; they can still be read.
		 */
		public void close() {
			synchronized (lock) {
				this.fClosed = true;
			}
		}

		boolean isClosed() {
			synchronized (lock) {
				return this.fClosed;
			}
		}
	}

	public void setDirectMode(boolean directMode) {
		this.directMode = directMode;
	}
}
