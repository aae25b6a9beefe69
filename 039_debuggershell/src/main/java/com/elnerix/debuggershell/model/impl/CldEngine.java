package com.elnerix.debuggershell.model.impl;

import com.elnerix.cdt.debug.cw.CWCorbaMgr;
import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CorbaListener;
import com.elnerix.cdt.debug.cw.ICorbaContext;
import com.elnerix.cdt.debug.cw.ICorbaListener;
import com.elnerix.debuggershell.DebuggerShellPlugin;
import com.elnerix.debuggershell.actions.EditorMessages;
import com.elnerix.debuggershell.model.Command;
import com.elnerix.debuggershell.model.CommandExecutionRequest;
import com.elnerix.debuggershell.model.Engine;
import com.elnerix.debuggershell.model.HelpParser;
import com.elnerix.debuggershell.model.Namespace;
import com.elnerix.debuggershell.utils.CLDSUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
 * Represents the command line debugger engine
 *
 */
public class CldEngine extends BaseCommandEngine implements Engine
{
	/** True if the engine has been initialized. */
	private boolean init = false;
	
	/** 
	 * The current debug context, or null if the debug engine hasn't been 
	 * started. 
	 */
	private ICorbaContext context = null;
	
	/** Event handler to detect termination of DE or connection to arena. */
	private ICorbaListener corbaListener = new CorbaListener()
	{
		public void disconnected()
		{
		    connectionLost();
		}
	};
	
	/** The list of supported commands. */
	private Command[] commands;
	
	/**
	 * The list of registered command execution listeners.
	 */
	public List<CommandExecutionListener> listeners = new ArrayList<CommandExecutionListener>();
	
	/**
	 * Constructor.
	 */
	public CldEngine()
	{
		// Startup runs on a background Job so that constructing the engine never blocks on
		// starting the debug engine. Public methods call init() themselves, so they wait for this
		// Job or retry after it failed.
		Job j = new Job(EditorMessages.CldEngine_InitializeJob)
		{
			protected IStatus run(IProgressMonitor monitor)
			{
				return init(monitor);
			}
		};
		j.schedule();
	}
	
	/**
	 * Initializes the whole engine: command line debugger.
	 * @param monitor the progress monitor to report progression
	 * @return an status telling whether the command line debugger engine has
	 * been initialized successfully
	 */
	private synchronized IStatus init(IProgressMonitor monitor)
	{
		// init is synchronized, so the startup Job and callers that arrive while it runs wait for
		// each other. Once the flag is set, this returns at once and the debug engine is not
		// started again. After connectionLost clears the flag, the next call repeats the whole
		// startup.
		if (init)
		{
			return Status.OK_STATUS;
		}
		else
		{
			IProgressMonitor progress = (monitor != null) ? monitor 
					: new NullProgressMonitor();
			progress.beginTask(EditorMessages.CldEngine_InitializeProgress, IProgressMonitor.UNKNOWN);
			try
			{
				progress.subTask(EditorMessages.CldEngine_StartDeTask);
				try
				{
					context = CWCorbaMgr.init(null);
				}
				catch (CoreException e)
				{
					CWExceptionLogger.log(e);
					
					// Code 100 is also used for the lost-connection failure below. context keeps
					// its previous value.
					return new Status(IStatus.ERROR, DebuggerShellPlugin.getPluginId(),
							100,
							EditorMessages.CldEngine_ErrFailedDeStart, e);
				}
				
				progress.subTask(EditorMessages.CldEngine_InitCommandsTask);
				// Runs only after context is assigned, because the command list is obtained by
				// running "help" through this engine.
				initializeCommands();
				// The syntax step needs the array that initializeCommands has just assigned.
				populateCommandSyntax(commands);
			}
			finally
			{
				// Runs on the early error return too, so the monitor is always closed.
				progress.done();
			}
			
			ICorbaContext ctx = context;
			// The listener is added before the connection check. The flag is set only when the
			// connection is up, so a failed check leads to a retry on the next call.
			ctx.addListener(corbaListener);
			
			if (ctx.isConnectionOk())
			{
				init = true;
				return Status.OK_STATUS;
			}
			else
			{
				return new Status(IStatus.ERROR, DebuggerShellPlugin.getPluginId(),
						100,
						EditorMessages.CldEngine_ErrFailedDeStart, null);		
			}
		}
	}
	
	/**
	 * Shared event handler notified when the connection is lost (e.g., the DE
	 * or HawkEye terminated).
	 */
	private void connectionLost()
	{
	    // Only clears the flag. The next public call goes through init() and starts the engine
	    // again.
	    init = false;
	}

	/**
	 * Initializes the engine if required and informs the caller if the
	 * initialization has been performed successfully.
	 * @return whether the engine has been initalized successfully
	 */
	private boolean init()
	{
		// Comparing by identity works because init returns the OK_STATUS constant itself on
		// success and a new Status object on every failure.
		boolean result = init(null) == Status.OK_STATUS;
		
		if (!result)
		{
			// On failure the list becomes empty rather than staying null or stale, so getCommands
			// and getCommands(Pattern) loop over nothing instead of failing.
			commands = new Command[0];
		}
		
		return result;
	}

	public String getWorkingDirectory()
	{
		if (!init())
		{
			return ""; //$NON-NLS-1$
		}
		
		String name = "pwd"; //$NON-NLS-1$
		String[] parms = new String[] {};
		StringBuffer result = doInternalCommand(name, parms);
		
		// Leading and trailing whitespace from the command output is removed.
		return result.toString().trim();
	}
	
	public Command getCommand(String name)
	{
		if (!init())
		{
			return null;
		}
		
		// The first namespace that knows the name wins, in the order Namespace.getNamespaces
		// returns them.
		for (Namespace n : Namespace.getNamespaces())
		{
			Command c = n.findCommand(name);
			if (c != null)
			{
				return c;
			}
		}
		
		return null;
	}

	public Command getCommandFromShortName(String name)
	{
		if (!init())
		{
			return null;
		}
		
		for (Namespace n : Namespace.getNamespaces())
		{
			Command c = n.findCommandFromShortName(name);
			if (c != null)
			{
				return c;
			}
		}
		
		return null;
	}
	
	public Command[] getCommands()
	{
		init();
		
		return commands;
	}
	
	public Command[] getCommands(Pattern pattern)
	{
		init();
		
		ArrayList<Command> result = new ArrayList<Command>();
		
		for (Command c : commands)
		{
			// matches() needs the whole name to match, so pattern "c" does not select "cd".
			if (pattern.matcher(c.getName()).matches())
			{
				result.add(c);
			}
		}
		
		return result.toArray(new Command[0]);
	}
	
	/**
	 * Executes the help command to retrieve the list of supported commands.
	 */
	private void initializeCommands()
	{
		String name = "help"; //$NON-NLS-1$
		String[] parms = new String[] { "-simple" };  //$NON-NLS-1$
		StringBuffer result = doInternalCommand(name, parms);
		
		commands = new HelpParser().parse(result.toString());
	}
	
	/**
	 * Retrieves the command's help and syntax descriptions.
	 * @param command the command to populate the syntax for
	 */
	public void populateCommandSyntax(Command command)
	{
		String result = null;

		// read the command syntax from its help resource file
		IPath path = new Path(
				EditorMessages.CldEngine_HelpResourceFolder + command.getName().replace("::", "/")); //$NON-NLS-1$//$NON-NLS-2$
		// "::" becomes a path separator, so "a::b" is looked up as the help folder plus "a/b".
		// find returns null when the bundle has no such entry.
		URL url = FileLocator.find(DebuggerShellPlugin.getDefault().getBundle(), path, null);
		if (url != null)
		{
			try
			{
				File file = new File(FileLocator.toFileURL(url).getFile());

				if (file != null)
				{
					// Buffer size comes from the file length in bytes. read may return fewer chars
					// than asked for, so the loop continues until the buffer is full or read
					// returns -1.
					char [] buf = new char[(int)file.length()];
					FileReader reader = new FileReader(file);
					int bytesRead = 0, rv;
					while (bytesRead < buf.length)
					{
						rv = reader.read(buf, bytesRead, buf.length - bytesRead);
						if (rv == -1) break;
						bytesRead += rv;
					}

					assert bytesRead == buf.length;
					result = new String(buf);

					reader.close();
				}
			} 
			catch (FileNotFoundException e)
			{
				CWExceptionLogger.log(e);
			} 
			catch (IOException e)
			{
				CWExceptionLogger.log(e);
			}
		}

		if (result != null)
		{
			Command commandSyntax = CLDSUtil.parseStringForCommandSyntax(result.toString());
			command.setSyntaxFields(commandSyntax);
			command.setHelp(result.toString());
		}
		else
		{
			// The "cmdwin::" prefix is dropped before mapping "::" to "/", so "cmdwin::dir" is
			// reported as help/dir.
			String errorDescription = new StringBuilder("Missing help file 'com.elnerix.debuggershell/help/")
			.append(command.getName().replace("cmdwin::", "").replace("::", "/")).append("'.").toString(); //$NON-NLS-1$ //$NON-NLS-2$
			CWExceptionLogger.logAssert(false, errorDescription);
		}
	}
	
	/**
	 * Runs an internal (not user visible) command synchronously and collects its output.
	 * @param name the command name
	 * @param parameters the command parameters
	 * @return the command output
	 */
	private StringBuffer doInternalCommand(String name, String[] parameters)
	{
		StringBuffer result = new StringBuffer(1024);
		Command cmd = new Command(name, name, "internal command"); //$NON-NLS-1$
		CommandExecutionRequest req = new CldCommandExecutionRequest(this, cmd, parameters, new CommandExecutionListener()
		{
			public void commandUpdated(CommandExecutionRequest request)
			{
			}
			
			public void commandFinished(CommandExecutionRequest request)
			{
			}
			
			public void commandCancelled(CommandExecutionRequest request)
			{
			}
			
			public boolean commandWaitInput(CommandExecutionRequest request)
			{
				return true;
			}
		}, false);
		req.execute(null);
		result.append(((CldCommandExecutionRequest)req).getOutput());
		
		return result;
	}

	public CommandExecutionRequest createExecutionRequest(Command cmd, String[] parms, final CommandExecutionListener listener)
	{
		// Unlike the other entry points, this one does not call init() first.
		return new CldCommandExecutionRequest(this, cmd, parms, listener, true);
	}

	/**
	 * @param expression the full expression to execute
	 * @param listener the listener
	 * @param userVisible does it come from the user, or a short hand for an 
	 * internal command
	 * @return the command execution request object
	 */
	public CldCommandExecutionRequest createExecutionRequestUser(String expression, 
			CommandExecutionListener listener, boolean userVisible)
	{
		// Returns null when the engine cannot be started, so callers must check for it.
		if (!init())
		{
			return null;
		}
		
		return new CldCommandExecutionRequest(this, expression, listener, userVisible);
	}
	
	/**
	 * @return the context
	 */
	ICorbaContext getCorbaContext()
	{
		return context;
	}
}
