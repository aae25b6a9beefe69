/*
 * Supplies CDT launch-configuration attribute keys for stop-at-startup, its symbol and program
 * arguments, and handles a process ending. When a process terminates, it terminates that process's
 * launch, then checks every launch listed in the executor's launch script. Only when none is still
 * running does it pass the process exit value to the executor to finish the remote launch.
 */
package com.elnerix.remotelaunch.internal;

import com.elnerix.remotelaunch.LaunchConfigData;
import com.elnerix.remotelaunch.eclipse.RemoteLaunchPlugin;

import java.util.Iterator;

import org.eclipse.debug.core.model.IProcess;

public class CDTDebugEventHandler extends DebugEventHandler {
	public CDTDebugEventHandler(RemoteLaunchExecutor executor)
	{
		super(executor);
	}

	protected String getStopAtStartupAttribute() {

		return "org.eclipse.cdt.launch.DEBUGGER_STOP_AT_MAIN";
	}

	protected String getStopAtStartupSymbolAttribute() {

		return "org.eclipse.cdt.launch.DEBUGGER_STOP_AT_MAIN_SYMBOL";
	}

	protected String getCommandLineAttribute() {

		return "org.eclipse.cdt.launch.PROGRAM_ARGUMENTS";
	}

	protected void onProcessTerminated(IProcess proc) throws Exception
	{
		RemoteLaunchPlugin.getDefault().getLogger().info("Process terminated " + proc.getLabel());
		// The check uses the launch's own terminated state; a process that has no launch triggers
		// nothing.
		if(proc != null && proc.getLaunch() != null)
		{			
			boolean anyNotTerminated = false;

			proc.getLaunch().terminate();

			Iterator iterator = getExecutor().getLaunchScript().getLaunchConfigData().iterator();
			while(iterator.hasNext())
			{
				LaunchConfigData lcd = (LaunchConfigData) iterator.next();
				// Entries with no launch yet are skipped, so they never hold back completion.
				if(lcd.getLaunch() != null && !lcd.getLaunch().isTerminated()) 
				{
					anyNotTerminated = true;
					break;
				}
			}

			// Only finish the remote launch once every launch has terminated
			if(anyNotTerminated == false) {
				// The exit value reported is the one from the process whose termination completed
				// the set.
				getExecutor().finishRemoteLaunch(proc.getExitValue());
			}
		}
	}
}
