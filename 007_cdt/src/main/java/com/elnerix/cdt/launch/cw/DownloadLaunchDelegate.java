/*
 * Launches an executable that is downloaded to a target, in debug or run mode. `launch` checks the
 * program path and C project and sets the default source locator, then hands most of its progress
 * to `launchDebug`. `launchDebug` creates the debugger and session, prepares the download tasks
 * and starts the executable while holding the session start/stop mutex. After releasing it,
 * `launchDebug` wraps the process and, in debug mode, creates the platform debug target before
 * calling `doLaunch`. `cwDoLaunch` asks the cwdbg target to `Launch` (debug) or `Run`.
 */
package com.elnerix.cdt.launch.cw;

import com.elnerix.cdt.debug.cw.CWCorbaMgr;
import com.elnerix.cdt.debug.cw.CWException;
import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.core.CWSymbolicsCacheManager;
import com.elnerix.cdt.debug.cw.core.DebugErrorUtils;
import com.elnerix.cdt.debug.cw.core.DebugExceptionHelper;
import com.elnerix.cdt.debug.cw.core.SystemExceptionUtils;
import com.elnerix.cdt.debug.cw.core.cdi.Session;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;

import cwdbg.ProgressMonitor;

import java.io.File;
import java.util.Properties;

import org.eclipse.cdt.core.IBinaryParser;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.debug.core.CDIDebugModel;
import org.eclipse.cdt.debug.core.ICDIDebugger2;
import org.eclipse.cdt.debug.core.ICDebugConfiguration;
import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.ICDISession;
import org.eclipse.cdt.launch.internal.ui.LaunchUIPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IProcess;

public class DownloadLaunchDelegate extends BaseLaunchDelegate {
	public static final String LAUNCH_CONFIGURATION_TYPE_ID = "com.elnerix.cdt.launch.cw.download"; //$NON-NLS-1$
	
	static boolean checkWorkVariables = false;
	
	@Override
	public void launch(ILaunchConfiguration config, String mode, ILaunch launch, IProgressMonitor monitor)
			throws CoreException {
		checkCanLaunch(launch);
        
		// Any mode other than "debug" makes `debugMode` false, so no platform debug target is
		// created and the target is marked stopped after `doLaunch`.
		boolean debugMode = mode.equals("debug"); //$NON-NLS-1$
		
		try {	
			// Of the 100 units, 10 go to verification and 90 to `launchDebug`.
			SubMonitor	progress = SubMonitor.convert(monitor, 100);
			if (progress.isCanceled()) {
				return;
			}
			progress.setTaskName(CWMessages.DownloadLaunchDelegate_LaunchAppProgress);
			// verify that program exists
			IPath			exePath = verifyProgramPath(config);
			ICProject		project = verifyCProject(config);
			
			IBinaryParser.IBinaryObject		exeFile = retrieveBinaryObject(config, exePath);
			// build the default source locator
			setDefaultSourceLocator(launch, config);
			progress.worked(10);
			if (progress.isCanceled()) {
				return;
			}
			
			launchDebug(config, launch, progress.newChild(90), exePath, exeFile, project, debugMode);
		}
		finally {
			// `done` runs in the finally block, so it also runs on the early cancel returns and on
			// exceptions.
			if (monitor != null) {
				monitor.done();
			}
		}
	}

	/**
	 * Creates the debug session, downloads the executable and starts it on the target.
	 */
	private void launchDebug(ILaunchConfiguration config, ILaunch launch, IProgressMonitor monitor,
			IPath exePath, IBinaryParser.IBinaryObject exeFile, ICProject project, boolean debug)
			throws CoreException {
		ICDIDebugger2 debugger = null;
		String startMode;
		ICDebugConfiguration debugConfig = getDebugConfig(config);
		ICDISession dsession = null;
        startMode = config.getAttribute("org.eclipse.cdt.launch.DEBUGGER_START_MODE", "run"); //$NON-NLS-1$ //$NON-NLS-2$
        String[] arguments = getProgramArgumentsArray(config);
		Target  target = null;
		
		// The total is 80 plus this slice, so an uninitialized CORBA manager gives 100 units: 20
		// for session creation, 20 for `launchExecutable` and 60 for `doLaunch`. An initialized
		// one gives 81 units, with 1 for the session.
		int deStartSlice = CWCorbaMgr.initialized() ? 1 : 20; 
		
		SubMonitor progress = SubMonitor.convert(monitor, 80 + deStartSlice);
		progress.setTaskName(CWMessages.DownloadLaunchDelegate_CreateSession);

		// Only "run" start mode is expected, and this is checked only when assertions are enabled.
		assert(startMode.equals("run")) ; //$NON-NLS-1$
		
		// Debugger creation, session creation and executable launch all happen under one shared
		// mutex, so they cannot interleave with another session starting or stopping.
		synchronized(Session.sessionStartStopMutex()) {
		
			// BUILD THE APPROPRIATE DEBUGGER
			debugger = (ICDIDebugger2)debugConfig.createDebugger();

			// CREATE THE SESSION FOR IT
			dsession = debugger.createSession(launch, exeFile.getPath().toFile(), progress.newChild(deStartSlice));
			
			try {
				// set up working directory
				File wd = getWorkingDirectory(config);
				
				// set up environment
				Properties env = getEnvironmentAsProperty(config);
				
				CWSymbolicsCacheManager instance = CWSymbolicsCacheManager.getInstance();
				// True when the symbolics cache already holds this config with the executable's
				// absolute path; `prepareDownloadTasks` receives it.
				boolean subsequentLaunch = instance.containsExecutableFile(config, exeFile.getPath().makeAbsolute().toFile().getAbsolutePath());
		
				DebugExceptionHelper.throwIfCanceled(progress);
		
				((Session)dsession).prepareDownloadTasks(config, subsequentLaunch, wd.getAbsolutePath());
				
				target = ((Session)dsession).launchExecutable(launch, exeFile, arguments, wd, env, progress.newChild(20), project, debug);
				
			} catch (CoreException e) {
				// Each failure path terminates the session first, ignoring any error from
				// `terminate`, so a failed launch does not leave the session open.
				try {
					dsession.terminate();
				} catch (CDIException e1) {
				}
				throw e;
			}
			catch (org.omg.CORBA.SystemException ex) {
				try {
					dsession.terminate();
				} catch (CDIException e) {
				}
				// CORBA system exceptions are converted into debug exceptions using the session's
				// CORBA context.
				SystemExceptionUtils.packageToDebugException(ex, ((Session)dsession).getCorbaContext());
			}
			catch (CWException e) {
				try {
					dsession.terminate();
				} catch (CDIException e1) {
				}
				DebugExceptionHelper.throwDebugException(null, e.getLocalizedMessage());
			}
		}

		// `mainProcess` stays null when there is no target or the target has no OS process.
		IProcess mainProcess = null;
		if( target != null ) {
			Process process = target.getProcess();
			if ( process != null )
				mainProcess = DebugPlugin.newProcess( launch, process, renderProcessLabel( target ), getDefaultProcessMap() );
		}
	
		try
		{
			if( target != null ) {
				IDebugTarget coreTarget = null;
				if ( debug ) {
					//	symbol to stop at when stopping in main is requested
					boolean stopInMain = config.getAttribute("org.eclipse.cdt.launch.DEBUGGER_STOP_AT_MAIN", true); //$NON-NLS-1$
					String stopSymbol = null;
					// With stop-at-main off, `stopSymbol` stays null; otherwise it defaults to
					// "main".
					if (stopInMain) {
						stopSymbol = launch.getLaunchConfiguration().getAttribute("org.eclipse.cdt.launch.DEBUGGER_STOP_AT_MAIN_SYMBOL", "main"); //$NON-NLS-1$ //$NON-NLS-2$
					}
					coreTarget = CDIDebugModel.newDebugTarget( launch, project.getProject(), target, renderTargetLabel( target ), mainProcess, exeFile, true, true, stopSymbol, false );
				}
				DebugExceptionHelper.throwIfCanceled(progress);
				
				doLaunch( config, progress.newChild( 60 ), target, debug );

				// The platform target is attached to the CDI target only after `doLaunch` has
				// completed.
				if( coreTarget != null ) {
					target.setPlatformModelTarget( coreTarget );
				}
				// Run mode marks the target failed and debugging stopped right after the launch,
				// so no debugging state stays active.
				if ( !debug ) {
					target.processFailed();
					target.debuggingStopped( true );
				}
				// This checks the caller's monitor rather than `progress`; cancellation at this
				// point terminates the target, and any failure to terminate is only logged.
				if (monitor.isCanceled()) {
					try {
						target.terminate(true, false);
					} catch (CDIException e) {
						CWExceptionLogger.log(e);
					}
				}
			}
		}
		catch( CoreException exc ) {
			// On a CoreException the target is marked failed and stopped before the exception is
			// rethrown.
			if( target != null ) {
				target.processFailed();
				target.debuggingStopped( true );
			}
			throw exc;
		}
	}
	
	 /**
     * Common function to run to target through run or launch.
     */
	@Override
	public void cwDoLaunch(ILaunchConfiguration lc, ProgressMonitor cwMonitor,
			Target target, boolean debug) throws CoreException {
		try
		{
			// `cwErr` stays null when there is no target or no cwdbg target, and that null is
			// still passed to `handleDebugCoreError`.
			if(target != null) {
				cwdbg.Target cwTarget = target.getCwdbgTarget();
				cwdbg.DebugError cwErr = null;
				if(cwTarget != null) {

					try
					{
						if (debug) {
							cwErr = cwTarget.Launch(target.getLaunchContext(), cwMonitor);
						}
						else {
							cwErr = cwTarget.Run(target.getLaunchContext(), cwMonitor);
						}
						
					 } // try
					finally {
						// The cwdbg target is released in the finally block even when `Launch` or
						// `Run` throws.
						cwTarget.Release();
						cwTarget = null;
					}
				} //	if ( cwTarget != null )				
				
				DebugErrorUtils.handleDebugCoreError( cwErr, CWMessages.ErrUnableToResumeTarget );
			}
		}
		catch( RuntimeException exc ) {
			if( target != null ) {
				// Only runtime exceptions reach this block; they clear the async-launch flag and
				// mark the target failed and stopped, while a CoreException passes through
				// unchanged.
				target.setAsyncLaunchInProgress( false );
				target.processFailed();
				target.debuggingStopped( true );
			}
			throw exc;
		}
	}
	
	@Override
	protected String getPluginID()
	{
		return LaunchUIPlugin.getUniqueIdentifier();
	}
}
