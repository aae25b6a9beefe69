/*
 * Launches an executable through a CW debug session. launch checks the program path, project and
 * binary, sets the source locator, then hands 90 of its 100 progress units to launchDebug.
 * launchDebug creates the debugger and session and launches the executable while holding the
 * session start/stop mutex, and terminates the session if that fails. It then wraps the target's
 * process for the platform and, in debug mode only, creates a CDI debug target. cwDoLaunch
 * overrides the base delegate's hook and calls Launch or Run on the cwdbg target.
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

import cwdbg.DebugError;
import cwdbg.ProgressMonitor;

import java.io.File;
import java.util.Properties;

import org.eclipse.cdt.core.IBinaryParser;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.debug.core.CDIDebugModel;
import org.eclipse.cdt.debug.core.CDebugUtils;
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
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IProcess;
import org.omg.CORBA.SystemException;

/**
 * Launch delegate that creates a CW debug session, launches the executable
 * and, in debug mode, creates the platform debug target for it.
 */
@SuppressWarnings("restriction")
public class DownloadLaunchDelegate extends BaseLaunchDelegate
{
  public static final String LAUNCH_CONFIGURATION_TYPE_ID = "com.elnerix.cdt.launch.cw.download";
  static boolean checkWorkVariables = false;

  @Override
  protected String getPluginID()
  {
    return LaunchUIPlugin.getUniqueIdentifier();
  }
  
  @Override
  public void launch( ILaunchConfiguration config, String mode, ILaunch launch, IProgressMonitor monitor )
  throws CoreException
  {
    checkCanLaunch( launch );
    
    // Only ILaunchManager.DEBUG_MODE sets this; every other mode launches without a platform debug
    // target and ends with the target marked stopped.
    boolean debugMode = mode.equals( ILaunchManager.DEBUG_MODE );
  
    try {
      // Of the 100 units, 10 cover checking the configuration and setting the source locator, and
      // 90 go to launchDebug.
      SubMonitor progress = SubMonitor.convert( monitor, 100 );
      if( progress.isCanceled()) {
        // A cancel at this point returns quietly; the finally block still calls done.
        return;
      }
      progress.setTaskName( CWMessages.DownloadLaunchDelegate_LaunchAppProgress );

      IPath exePath = CDebugUtils.verifyProgramPath( config );
      ICProject project = CDebugUtils.verifyCProject( config );
      IBinaryParser.IBinaryObject exeFile = retrieveBinaryObject( config, exePath );
      
      setDefaultSourceLocator( launch, config );
      
      progress.worked( 10 );
      if( progress.isCanceled()) {
        return;
      }
 
      launchDebug( config, launch, progress.newChild( 90 ), exePath, exeFile, project, debugMode );
    } finally {
      // The caller's monitor may be null, so done is only called when it is present.
      if( monitor != null ) {
        monitor.done();
      }
    }
  }

  private void launchDebug( ILaunchConfiguration config,
      ILaunch launch,
      IProgressMonitor monitor,
      IPath exePath,
      IBinaryParser.IBinaryObject exeFile,
      ICProject project,
      boolean debug )
  throws CoreException {
    ICDIDebugger2 debugger;

    // Retrieve the debug config information
    ICDebugConfiguration debugConfig = getDebugConfig( config );
    ICDISession dsession = null;
    String debugMode = config.getAttribute( "org.eclipse.cdt.launch.DEBUGGER_START_MODE",
                                            "run" );
    String[] arguments = getProgramArgumentsArray( config );
    
    Target target = null;
    
    // With CORBA already initialized, session creation reserves 1 unit instead of 20, so it takes
    // 1 of 81 units rather than 20 of 100.
    int deStartSlice = ( CWCorbaMgr.initialized() ? 1 : 20 ); // If we've already initialized CORBA, advance monitor trivially
    // The remaining 80 units split as 20 for launchExecutable and 60 for doLaunch.
    SubMonitor progress = SubMonitor.convert( monitor, 80 + deStartSlice );
    progress.setTaskName( CWMessages.DownloadLaunchDelegate_CreateSession );
    
    // Only the "run" start mode is expected; the check runs only when assertions are enabled.
    assert debugMode.equals( "run" );
    // Make sure that we don't simultaneously run this code with debug
    // session termination in order to ensure proper resource cleanup
    synchronized( Session.sessionStartStopMutex()) {
      debugger = (ICDIDebugger2) debugConfig.createDebugger();
      dsession = debugger.createSession( launch, exeFile.getPath().toFile(), progress.newChild( deStartSlice ));
      try {
        File wd = getWorkingDirectory( config );
        Properties env = getEnvironmentAsProperty( config );

        CWSymbolicsCacheManager instance = CWSymbolicsCacheManager.getInstance();
        // True when the symbolics cache already holds this executable's absolute path for this
        // configuration; the flag is passed to prepareDownloadTasks.
        boolean subsequentLaunch = instance.containsExecutableFile( config,
            exeFile.getPath().makeAbsolute().toFile().getAbsolutePath() );    
        
        DebugExceptionHelper.throwIfCanceled( progress ); 
        ((Session)dsession).prepareDownloadTasks( config,
            subsequentLaunch,
            wd.getAbsolutePath() );
      
        target = ((Session)dsession).launchExecutable( launch,
            exeFile,
            arguments,
            wd,
            env,
            progress.newChild( 20 ),
            project,
            debug);
        
      } catch( CoreException e ) {
        // Each failure path terminates the session before the error leaves the mutex block, so a
        // half-started session is not left open; a CDIException from terminate is ignored so the
        // original error is the one reported.
        try { dsession.terminate(); } catch( CDIException e1 ) {}
        throw e;
      } catch( SystemException ex ) {
        try { dsession.terminate(); } catch( CDIException e1 ) {}
        // The CORBA system exception is handed to packageToDebugException along with the session's
        // CORBA context.
        SystemExceptionUtils.packageToDebugException( ex,
            ((Session)dsession).getCorbaContext() );
      } catch( CWException e ) {
        try { dsession.terminate(); } catch( CDIException e1 ) {}
        // A CWException is reported through throwDebugException with its localized message.
        DebugExceptionHelper.throwDebugException( null, e.getLocalizedMessage() );
      }
    } // end sync
    
    IProcess mainProcess = null;
    // A null target reaches the logged assertion at the end, and the method returns without a
    // process or debug target.
    if( target != null ) {
      Process process = target.getProcess();
      
      // Make sure that we have a process
      if( process != null ) {
        // Only an OS process gets an IProcess; when there is none, mainProcess stays null and the
        // debug target is created without one.
        mainProcess = DebugPlugin.newProcess( launch,
                                              process,
                                              renderProcessLabel( target ),
                                              getDefaultProcessMap());
      }
      
      try {
        // Instantiate the platform debug target
        IDebugTarget coreTarget = null;
        if( debug ) {
          // Stop-at-main defaults to true, and its symbol defaults to "main"; when stop-at-main is
          // off, a null symbol is passed.
          boolean stopInMain = config.getAttribute( "org.eclipse.cdt.launch.DEBUGGER_STOP_AT_MAIN",
                                                    true );
          String stopSymbol = null;
          if( stopInMain ) {
            stopSymbol = launch.getLaunchConfiguration().getAttribute( "org.eclipse.cdt.launch.DEBUGGER_STOP_AT_MAIN_SYMBOL",
                                                                       "main" );
          }
          
          coreTarget = CDIDebugModel.newDebugTarget( launch,
                                                     project.getProject(),
                                                     target,
                                                     renderTargetLabel( target ),
                                                     mainProcess,
                                                     exeFile,
                                                     true,
                                                     true,
                                                     stopSymbol,
                                                     false );
        }
        
        // Do the launch
        DebugExceptionHelper.throwIfCanceled( progress );
        // doLaunch gets the last 60 units, after the debug target exists but before it is attached
        // to the CDI target.
        doLaunch( config, progress.newChild( 60 ), target, debug );
        
        // Post launch
        if( coreTarget != null ) {
          // The platform target is attached only once doLaunch has returned.
          target.setPlatformModelTarget( coreTarget );
        }
        
        // if we're not debugging, mark the process as failed and
        // notify the target that debugging has stopped
        if( !debug ) {
          // In run mode the target is marked failed and stopped right after launching, because no
          // debug session follows.
          target.processFailed();
          target.debuggingStopped( true );  // it's stopped
        }
        
        // Possible that we were cancelled during CW launch
        if( monitor.isCanceled() ) {
          try { target.terminate( true, false ); } catch( CDIException e ) {
            CWExceptionLogger.log( e );
          }
        }
      } catch( CoreException exc ) {
        // On a CoreException the target is marked failed and stopped, the same as at the end of
        // run mode, before the exception is rethrown.
        target.processFailed();
        target.debuggingStopped( true );
        throw exc;
      }
    } else {
      CWExceptionLogger.logAssert( false, "Could not create target when starting debug session" );
    }
  }

  @Override
  public void cwDoLaunch( ILaunchConfiguration lc,
                          ProgressMonitor cwMonitor,
                          Target target,
                          boolean debug ) throws CoreException
  {
    try {
      if( target != null ) {
        cwdbg.Target cwTarget = target.getCwdbgTarget();
        DebugError cwErr = null;
        if( cwTarget != null ) {
          try {
            if( debug ) {
              // Debug mode calls Launch and run mode calls Run, both with the target's launch
              // context and the CW monitor.
              cwErr = cwTarget.Launch( target.getLaunchContext(), cwMonitor );
            } else {
              cwErr = cwTarget.Run( target.getLaunchContext(), cwMonitor );
            }
          } finally {
            // Release sits in finally so the cwdbg reference is released even when Launch or Run
            // throws.
            cwTarget.Release();
            cwTarget = null;
          }
        }
        
        // Check for error
        DebugErrorUtils.handleDebugCoreError( cwErr, CWMessages.ErrUnableToResumeTarget );
      }
    } catch( RuntimeException exc ) {
      // CORBA system exceptions are RuntimeExceptions, so a failed remote call lands here too. The
      // target's async-launch flag is cleared and the target is marked failed and stopped before
      // the exception is rethrown. A CoreException from handleDebugCoreError is not caught here.
      if( target != null ) {
        //  Deal with completely botched start
        target.setAsyncLaunchInProgress( false );
        target.processFailed();
        target.debuggingStopped( true );
      }
      
      throw exc;
    }
  }
}
