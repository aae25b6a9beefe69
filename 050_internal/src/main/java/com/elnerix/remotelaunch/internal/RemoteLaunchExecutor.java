package com.elnerix.remotelaunch.internal;

import com.elnerix.remotelaunch.CodeWarriorLaunchScript;
import com.elnerix.remotelaunch.ExecutionManager;
import com.elnerix.remotelaunch.ExecutionProperties;
import com.elnerix.remotelaunch.FileUtils;
import com.elnerix.remotelaunch.LaunchConfigData;
import com.elnerix.remotelaunch.LaunchConfigUtils;
import com.elnerix.remotelaunch.LaunchScriptJob;
import com.elnerix.remotelaunch.LaunchScriptState;
import com.elnerix.remotelaunch.eclipse.RemoteLaunchPlugin;

import java.io.File;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchListener;
import org.eclipse.debug.core.ILaunchManager;
import org.python.core.PyException;
import org.python.core.PySyntaxError;

public class RemoteLaunchExecutor implements ILaunchListener 
{
	public static final String LAUNCH_CONFIG_BACKUP = 
		Messages.getString( "RemoteLaunchExecutor.LAUNCH_BACKUP_FILE" ); //$NON-NLS-1$
	private List<ILaunch> mLaunches = new LinkedList<ILaunch>();
	private DebugEventHandler mDebugEventHandler;
	private CodeWarriorLaunchScript mLaunchScript;
	/**
	 * This is static, so it is shared by all executors. The lock is held while listeners are
	 * called, so a listener must not add or remove listeners from inside a callback on the same
	 * thread, or the iteration fails.
	 */
	private static List<IcwRemoteLaunchListener> mListeners =
		Collections.synchronizedList( new LinkedList<IcwRemoteLaunchListener>() );
	private Timer mTimer;
	private RealtimeViewerThread mStdStreamsMonitorThread;
	private boolean mbFinishCalled = false;
	
	public RemoteLaunchExecutor( CodeWarriorLaunchScript launchScript )
	{
		mLaunchScript = launchScript;
	}
	
	public static void addRemoteLaunchListener( IcwRemoteLaunchListener listener )
	{
		synchronized (mListeners)
		{
			// A listener that is already registered is not added twice.
			if (mListeners.contains(listener))
			{
				return;
			} 
			mListeners.add( listener );
		}
	}
	
	public static void removeRemoteLaunchListener( IcwRemoteLaunchListener listener )
	{
		synchronized( mListeners )
		{
			mListeners.remove( listener );
		}
	}

	private void fireRemoteLaunchStarted()
	{
		synchronized( mListeners )
		{
			for( IcwRemoteLaunchListener listener : mListeners )
			{
				listener.onRemoteLaunchStart( mLaunchScript );
			}
		}
	}
	
	private void fireRemoteLaunchFinished()
	{
		synchronized( mListeners)
		{
			for( IcwRemoteLaunchListener listener : mListeners )
			{
				listener.onRemoteLaunchFinish( mLaunchScript );
			}
		}
	}
	
	public static void fireRemoteLaunchQueued( LaunchScriptJob job )
	{
		synchronized( mListeners )
		{
			for( IcwRemoteLaunchListener listener : mListeners )
			{
				listener.onRemoteLaunchQueued( job );
			}
		}
	}

	/**
	 * Returns true if the launch provided is one of the launches created by
	 * this remote launch.
	 * @param launch
	 * @return
	 */
	public boolean isLaunchForThisRemoteLaunch( ILaunch launch )
	{
		if( launch == null )
		{
			return false;
		}
		
		ILaunchConfiguration launchConfig = launch.getLaunchConfiguration();
		if( launchConfig == null )
		{
			return false;
		}
		
		String name = launchConfig.getName();
		Iterator<ILaunch> it = mLaunches.iterator();
		while( it.hasNext() )
		{
			ILaunch ourLaunch = it.next();
			ILaunchConfiguration lc = ourLaunch.getLaunchConfiguration();
			
			if( lc == null )
			{
				/* this can actually happen so just skip it */
				continue;
			}
			
			String lcName = lc.getName();
			// Launches are matched by configuration name, not identity, so any launch of a copy
			// with the same name counts as ours.
			if( name.equals( lcName ) )
			{
				return true;
			}
		}
		
		return false;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.debug.core.ILaunchListener#launchAdded(org.eclipse.debug.core.ILaunch)
	 */
	public void launchAdded(ILaunch launch) 
	{
		// Launches with no configuration cannot be matched to a copy and are ignored.
		if (launch.getLaunchConfiguration() == null)
		{
			return;
		}
		LaunchConfigData lcd = mLaunchScript.getLaunchConfigDataByCopiedName(launch.
				getLaunchConfiguration().getName());
		/* Record launches belonging to this remote launch */
		if (lcd != null)
		{
			RemoteLaunchPlugin.getDefault().getLogger().fine( 
					"Added launch " + launch.getLaunchConfiguration().getName() ); //$NON-NLS-1$
			mLaunches.add( launch );
			lcd.setLaunch(launch);
		
			/* Now call onLaunched() in the CodeWarriorLaunchScript  The user's onLaunched() 
			 * is called after the launch of the top level launch configuration  */
			
			if (lcd.getBasisConfigName().equals(
					mLaunchScript.getMainBasisConfigName()))
			{
				try 
				{					
					callOnLaunched();
				}
				catch( Exception ex) 
				{					
					RemoteLaunchPlugin.getDefault().getLogger().log( Level.WARNING, 
							"Remote Launch " + mLaunchScript.getLaunchConfigName() + //$NON-NLS-1$
							" error in onLaunched", ex); //$NON-NLS-1$
					mLaunchScript.printErrorText( "Error in onLaunched: " +  ex.getMessage() );//$NON-NLS-1$

					/* onLaunched failed, so finish the remote launch as failed */
					try
					{
						// On an onLaunched failure the whole remote launch ends as failed;
						// finishRemoteLaunch already calls cleanup on its first call.
						finishRemoteLaunch( -999 );
						cleanup();
					}
					catch( Exception e )
					{
						RemoteLaunchPlugin.getDefault().getLogger().log(Level.WARNING, "Cleanup Failure: " + //$NON-NLS-1$
								e.getMessage(), e);
					}
				}
			}
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.debug.core.ILaunchListener#launchChanged(org.eclipse.debug.core.ILaunch)
	 */
	public void launchChanged(ILaunch launch) 
	{
	}

	/* (non-Javadoc)
	 * @see org.eclipse.debug.core.ILaunchListener#launchRemoved(org.eclipse.debug.core.ILaunch)
	 */
	public void launchRemoved(ILaunch launch) 
	{
		ILaunchConfiguration removedConfig = launch.getLaunchConfiguration();
		
		if( removedConfig != null )
		{
			// Only launches of our copies are unlinked; other launches are left alone.
			LaunchConfigData lcd = mLaunchScript.getLaunchConfigDataByCopiedName( removedConfig.getName() );
			if( lcd != null )
			{
				lcd.setLaunch( null );
				mLaunches.remove( launch );
			}
		}
	}

	public void cleanup() throws Exception
	{
		RemoteLaunchPlugin.getDefault().getLogger().finest( 
				"Cleaning up for job " + mLaunchScript.getId()); //$NON-NLS-1$
		
		// Each resource is nulled after release, so a repeat call skips the timer, the viewer and
		// the handler.
		if( mTimer != null )
		{
			mTimer.cancel();
			mTimer = null;
		}
		
		if( mStdStreamsMonitorThread != null )
		{
			mStdStreamsMonitorThread.kill();
			mStdStreamsMonitorThread = null;
		}
		
		ILaunchManager launchMgr = DebugPlugin.getDefault().getLaunchManager();
		
		// After this no further launchAdded or launchRemoved calls reach this executor.
		launchMgr.removeLaunchListener( this );

		// The copied configurations are deleted unless the script asks to keep them, once the debug
		// events being sent have reached every listener: a launch tells of its end (launchesTerminated)
		// after the events that end it, and the listeners read its configuration.
		if( !mLaunchScript.isKeepLaunchConfigs() )
		{
			DebugPlugin.getDefault().asyncExec( new Runnable() {
				public void run()
				{
					deleteLaunchConfigCopies();
				}
			});
		}
		
		if( mDebugEventHandler != null )
		{
			mDebugEventHandler.cleanup();
			mDebugEventHandler = null;
		}
	}
	
	/** Deletes the copies, then their ended launches (a launch without its configuration shows as <unknown>). */
	private void deleteLaunchConfigCopies()
	{
		ILaunchManager launchMgr = DebugPlugin.getDefault().getLaunchManager();
		List<ILaunch> ended = new LinkedList<ILaunch>();
		for( ILaunch launch : launchMgr.getLaunches() )
		{
			ILaunchConfiguration config = launch.getLaunchConfiguration();
			if( launch.isTerminated() && config != null && mLaunchScript.getLaunchConfigDataByCopiedName( config.getName() ) != null )
			{
				ended.add( launch );
			}
		}
		for( LaunchConfigData lcd : mLaunchScript.getLaunchConfigData() )
		{
			try
			{
				LaunchConfigUtils.deleteLaunchConfiguration(lcd.getCopiedConfigName());
			}
			catch( CoreException e )
			{
				RemoteLaunchPlugin.getDefault().getLogger().log( Level.WARNING, 
						"Cannot delete " + lcd.getCopiedConfigName(), e ); //$NON-NLS-1$
			}
		}
		launchMgr.removeLaunches( ended.toArray( new ILaunch[ended.size()] ) );
	}
	
	/**
	 * Copies the basis launch configuration to be used in this remote launch so
	 * that we don't have to add CDT attributes to the user's launch config.
	 * @param basisLaunchConfig
	 * @return
	 * @throws Exception 
	 */
	protected ILaunchConfigurationWorkingCopy createLaunchConfigCopy( LaunchConfigData parent,
			ILaunchConfiguration basisLaunchConfig, LaunchScriptJob job ) throws Exception
	{		
		// The basis config must have an entry in the script's launch config data; with no entry,
		// lcd is null and the copy fails here.
		LaunchConfigData lcd = mLaunchScript.getLaunchConfigDataByBasisName(basisLaunchConfig.getName());
		ILaunchConfigurationWorkingCopy copyOfLaunchConfig = 
				basisLaunchConfig.copy(lcd.getCopiedConfigName());
	
		LaunchConfigUtils.setAttribute(copyOfLaunchConfig, 
				"basisConfiguration", //$NON-NLS-1$
				basisLaunchConfig.getName() );
		LaunchConfigUtils.setAttribute(copyOfLaunchConfig, 
				"isCodeWarriorLaunchScript", Boolean.valueOf(true) ); //$NON-NLS-1$
	
		// Groups are copied recursively, each child first, and the child's copy name is written
		// under its grouping index. For example, index 2 gives the key
		// org.eclipse.cdt.launch.launchGroup.2.name.
		if (lcd.isGroup() == true)
		{
			/* Launch group copies will be updated with the names of the children's copies */
			
			Iterator<LaunchConfigData> it = lcd.getChildren().iterator();
			while (it.hasNext())
			{
				LaunchConfigData child = it.next();
				ILaunchConfiguration childConfig = 
						LaunchConfigUtils.getLaunchConfiguration(child.getBasisConfigName());
				ILaunchConfigurationWorkingCopy childCopy = createLaunchConfigCopy(lcd, childConfig, job);
				
				String keystr = "org.eclipse.cdt.launch.launchGroup." + //$NON-NLS-1$
					child.getGroupingIndex() + ".name"; //$NON-NLS-1$				
				copyOfLaunchConfig.setAttribute(keystr, childCopy.getName());
			}	
		}
		else
		{	
			/* Send std streams to default file */
			String outputDir = mLaunchScript.getOutputDir();
			// The output file is per basis config, for example outputDir "out" and basis "Board"
			// give "out/Board.txt".
			String outputFile = outputDir + "/" + //$NON-NLS-1$
			lcd.getBasisConfigName() + ".txt"; //$NON-NLS-1$
			LaunchConfigUtils.setAttribute(copyOfLaunchConfig, 
					"org.eclipse.debug.ui.ATTR_CAPTURE_IN_FILE", //$NON-NLS-1$
					outputFile);
			
			/* Allocate a console? */
			LaunchConfigUtils.setAttribute(copyOfLaunchConfig,
					"org.eclipse.debug.core.capture_output", //$NON-NLS-1$
					((mLaunchScript.isAllocateConsole()) ? true : false));
	
			if (job != null)
			{
				File eldFile = job.getELDFile();				
				if (eldFile != null)
				{
					RemoteLaunchPlugin.getDefault().getLogger().finest("Setting Program Name for job " + 
							mLaunchScript.getId() + " to " + eldFile.getAbsolutePath()); //$NON-NLS-1$
					LaunchConfigUtils.setAttribute(copyOfLaunchConfig,
							"org.eclipse.cdt.launch.PROGRAM_NAME", //$NON-NLS-1$
							eldFile.getAbsolutePath());
				}
			}

			// Socket output is used only when streaming is on and the config is not one of the
			// test launch types.
			boolean bSocketViewing =  mLaunchScript.isTargetOutputStreaming() && 
			!isTestEnviron(copyOfLaunchConfig);
			
			if (bSocketViewing)
			{
				try
				{
					String portStr = String.valueOf(
							mLaunchScript.getTargetOutputStreamingPort() );
					
					LaunchConfigUtils.setAttribute(copyOfLaunchConfig,
							"org.eclipse.debug.ui.ATTR_REDIRECT_TO_SOCKET_PORT", //$NON-NLS-1$
							portStr);
				}
				catch (Exception e)
				{
					RemoteLaunchPlugin.getDefault().getLogger().warning( 
							"Invalid port for redirect: " + //$NON-NLS-1$
							mLaunchScript.getTargetOutputStreamingPort());
					bSocketViewing = false;
					// If the port cannot be set, socket viewing is switched off and the port is
					// marked -1, so startTargetOutputMonitor will not start a viewer.
					mLaunchScript.setTargetOutputStreamingPort( -1 );
				}
			}
			else
			{
				// For test launch types the port is kept, because startTargetOutputMonitor uses it
				// to watch the job's output file instead.
				if( !isTestEnviron( copyOfLaunchConfig ) )
				{
					mLaunchScript.setTargetOutputStreamingPort( -1 );
				}
			}
			/* Redirect to socket? */
			LaunchConfigUtils.setAttribute(copyOfLaunchConfig,
					"org.eclipse.debug.ui.ATTR_REDIRECT_TO_SERVER_SOCKET", //$NON-NLS-1$
					bSocketViewing);
			LaunchConfigUtils.setAttribute(copyOfLaunchConfig,
					"org.eclipse.debug.ui.ATTR_REDIRECT_TO_SOCKET", //$NON-NLS-1$
					bSocketViewing);
		
			/* Stop at the startup symbol if the launch script asks for it */
			
			String stopAtStartupAttr = mDebugEventHandler.getStopAtStartupAttribute();
			copyOfLaunchConfig.setAttribute( stopAtStartupAttr, getLaunchScript().
					isForceStopAtStartup() );
			
			if( getLaunchScript().isForceStopAtStartup() )
			{
				String stopAtStartupSymbolAttr = mDebugEventHandler.getStopAtStartupSymbolAttribute();
				String startupSymbol = getLaunchScript().getStopAtStartupSymbol();
				LaunchConfigUtils.setAttribute(copyOfLaunchConfig, 
						stopAtStartupSymbolAttr, startupSymbol);
			}
			
			/* Add command line args and environment variables */
			mDebugEventHandler.addCommandLineArguments( copyOfLaunchConfig, 
					mLaunchScript.getProgramArgs(basisLaunchConfig.getName() ) );
			mDebugEventHandler.addEnvironmentVariables( copyOfLaunchConfig, 
					mLaunchScript.getEnv(basisLaunchConfig.getName() ) );
		}
		
		// The copy must be saved before run looks it up by name and before
		// backupLaunchConfigurations reads its file.
		copyOfLaunchConfig.doSave();
		
		return copyOfLaunchConfig;
	}

	private String getRunMode()
	{
		// Launches always run in debug mode.
		return ILaunchManager.DEBUG_MODE;
	}
	
	/**
	 * Creates and then launches the temporary launch configuration (launch configuration copy)
	 * @throws Exception 
	 */
	public ILaunchConfiguration run() throws Exception
	{
		try 
		{
			ILaunchConfiguration theLaunchConfig = 
					LaunchConfigUtils.getLaunchConfiguration( 
							mLaunchScript.getMainBasisConfigName() );
			
			if( theLaunchConfig == null )
			{
				throw new Exception( "Failed to find basis launch configuration: " + //$NON-NLS-1$
						mLaunchScript.getMainBasisConfigName() );
			}
			
			// The order matters. The launch listener and the debug event handler must exist before
			// the copies are made, because createLaunchConfigCopy uses mDebugEventHandler and
			// launchAdded must see the launches. The timer starts before onBeforeLaunchStart, so
			// that hook counts toward the timeout. Backup reads the saved copy files, and the
			// output monitor starts before the launch produces output.
			setupExecutionHandlers( isCDTDebugEventHandlerType( theLaunchConfig ) );
	
			/* Get handle to job (could come in handy when making copies) */
			LaunchScriptJob job = RemoteLaunchPlugin.getDefault().getExecutionManager().
				getExecutingJob(mLaunchScript.getId() );
				
			createLaunchConfigCopy( null, theLaunchConfig, job );
			
			fireRemoteLaunchStarted();
	
			/* Ready to start. Get timeout going */
			startTimeoutTimer();
			
			/* Call onBeforeLaunchStart */
			callOnBeforeLaunchStart();
			
			/* Access the temporary, copied launch config */
			ILaunchConfiguration launchMeConfig = 
				LaunchConfigUtils.getLaunchConfiguration( getLaunchScript().getLaunchConfigName() );
			if( launchMeConfig == null )
			{
				throw new Exception( "Failed to find created launch: " + //$NON-NLS-1$
						mLaunchScript.getLaunchConfigName() );
			}
	 
			backupLaunchConfigurations();
			
			startTargetOutputMonitor( launchMeConfig );
			
			executeLaunchConfiguration( launchMeConfig );
			
			return launchMeConfig;
		} 
		catch( Throwable thr) 
		{
			boolean bLogged = false;
			if( thr.getCause() != null )
			{
				// Only the direct cause is checked. callOnBeforeLaunchStart keeps a non-Python
				// Throwable as the cause, while Python errors are rewrapped by message only. The
				// class is matched by name rather than with instanceof.
				if( thr.getCause().getClass().getName().equals( OperationCanceledException.class.getName() ) )
				{
					RemoteLaunchPlugin.getDefault().getLogger().info( 
							"Job " + mLaunchScript.getId() + " was canceled during onBeforeLaunchStart." ); //$NON-NLS-1$ //$NON-NLS-2$
					bLogged = true;
				}
			}
			
			if( !bLogged )
			{
				RemoteLaunchPlugin.getDefault().getLogger().log( Level.SEVERE, 
						"Failed to execute " + getLaunchScript().getLaunchConfigName(), thr );
			}
			
			// Every failure in run, including a cancel, finishes the launch with -999 and is then
			// rethrown to the caller.
			finishRemoteLaunch( -999 );
			throw new Exception( "Failed to execute job " + getLaunchScript().getId() + //$NON-NLS-1$
					": " + thr.getMessage(), thr ); //$NON-NLS-1$
		}
	}

	private void callOnBeforeLaunchStart() throws Exception
	{
		try 
		{
			if (mLaunchScript.getInterpreter() != null)
			{
				mLaunchScript.getInterpreter().invoke("launchScript", "onBeforeLaunchStart");  //$NON-NLS-1$ //$NON-NLS-2$
			}
			else
			{
				mLaunchScript.onBeforeLaunchStart();
			}
		}
		catch( PySyntaxError ex )
		{
			throw new Exception( "Error during onBeforeLaunchStart: " + ex.toString() ); //$NON-NLS-1$
		}
		catch( PyException ex ) 
		{
			throw new Exception( "Error during onBeforeLaunchStart: " + ex.toString() ); //$NON-NLS-1$
		}
		catch( Throwable ex )
		{
			throw new Exception( "Error during onBeforeLaunchStart", ex ); //$NON-NLS-1$
		}
	}

	/* hacky method to determine if we're a test - for testing framework */
	private boolean isTestEnviron( ILaunchConfiguration config )
	{
		// A null config or a failure to read its type is treated as a test environment.
		if( config == null )
		{
			return true;
		}
		
		final String testingTypes[] = {
				"org.eclipse.jdt.launching.localJavaApplication", //$NON-NLS-1$
				"org.eclipse.cdt.launch.localCLaunch" //$NON-NLS-1$
		};
		
		try
		{
			ILaunchConfigurationType lType = config.getType();
			ILaunchManager launchManager = DebugPlugin.getDefault().getLaunchManager();
			String types[] = testingTypes;
			for (String t : types)
			{
				ILaunchConfigurationType launchConfigurationType = launchManager.getLaunchConfigurationType(t);
				if( launchConfigurationType != null && 
					launchConfigurationType.equals( lType ) )
				{
					return true;
				}
			}
			
			return false;
		}
		catch( CoreException e )
		{
			RemoteLaunchPlugin.getDefault().getLogger().log( Level.WARNING, 
					"Failed to get launch config type.", e ); //$NON-NLS-1$
		}
		
		return true;
	}
	
	public void startTargetOutputMonitor(ILaunchConfiguration config) throws CoreException 
	{
		// The viewer runs only for test launch types that still have a port; a port of -1 means no
		// viewer.
		if( isTestEnviron( config ) && 	mLaunchScript.getTargetOutputStreamingPort() != -1 )
		{
			String outputFile = RemoteLaunchPlugin.getDefault().getExecutionManager().
				getJobDirForId(mLaunchScript.getId() ) + "/" + //$NON-NLS-1$
				LaunchScriptJob.JYTHON_OUT_FILE;
			
			mStdStreamsMonitorThread = new RealtimeViewerThread( 
					mLaunchScript.getLaunchConfigName(), outputFile, 
					mLaunchScript.getTargetOutputStreamingPort() );
			
			mStdStreamsMonitorThread.start();
		}
	}
	
	/**
	 * Set timed out flag if job exceeds its specified timeout.  
	 */
	
	private void startTimeoutTimer()
	{
		RemoteLaunchPlugin.getDefault().getLogger().fine("Timeout for job " +  //$NON-NLS-1$
				mLaunchScript.getId() + " is " + mLaunchScript.getTimeout() ); //$NON-NLS-1$
		
		mTimer = new Timer();
		// The first tick comes after 1 s, then one tick every 1 s on the Timer's own thread.
		// cleanup() cancels the timer.
		mTimer.schedule( new ScriptTimeoutTask( getLaunchScript().getTimeout() ), 1000, 1000 );
	}
		
	/**
	 * This method runs the launch configuration's launch() method.
	 * @param remoteLC
	 * @throws CoreException
	 * @throws Exception 
	 */
	protected void executeLaunchConfiguration( ILaunchConfiguration remoteLC ) 
		throws CoreException, Exception
	{
		remoteLC.launch( getRunMode(), null );
		
		// This relies on launchAdded having recorded a launch of one of our copies by the time
		// launch() returns.
		if( mLaunches.size() == 0 )
		{
			/* No launch of this remote launch was recorded by launchAdded */
			throw new Exception( "Failed to launch: " + remoteLC.getName() ); //$NON-NLS-1$
		}
		
	}

	/**
	 * This runs on the timer thread, not on the thread that started the launch.
	 */
	private synchronized void launchTimedOut( long millis )
	{
		ExecutionManager mgr = RemoteLaunchPlugin.getDefault().getExecutionManager();
		String reason = "Remote launch timed out after " + millis + " ms";
		mgr.terminateRemoteLaunch( getLaunchScript().getId(), reason );
	}
	
	public CodeWarriorLaunchScript getLaunchScript() 
	{
		return mLaunchScript;
	}

	protected DebugEventHandler getDebugEventHandler() 
	{
		return mDebugEventHandler;
	}

	protected void setDebugEventHandler(DebugEventHandler debugEventHandler) {
		this.mDebugEventHandler = debugEventHandler;
	}

	private boolean isCDTDebugEventHandlerType(ILaunchConfiguration theLaunchConfig) throws CoreException 
	{
		/* Check if we need to use a CDT style DebugEventHandler (C/C++) or
		 * a Java style DebugEventHandler
		 */
		return (!theLaunchConfig.getType().getName().equals("Java Application")); //$NON-NLS-1$
	}

	protected void setupExecutionHandlers(boolean bCDTType)
	{
		/* Listen for launches added and removed */
		ILaunchManager launchMgr = DebugPlugin.getDefault().getLaunchManager();
		launchMgr.addLaunchListener( this );
		
		if( bCDTType )
		{
			mDebugEventHandler = new CDTDebugEventHandler( this );
		}
		else
		{
			mDebugEventHandler = new JavaDebugEventHandler( this );
		}
	}
	
	private void backupLaunchConfigurations() throws Exception
	{
		// Only one directory level is created; the job directory must already exist.
		File dir = new File( mLaunchScript.getJobDir(), "launch_configs" ); //$NON-NLS-1$
		if( ! dir.exists() )
		{
			dir.mkdir();
		}
		

		LaunchConfigData mainConfig = 
			mLaunchScript.getLaunchConfigDataByBasisName(
					mLaunchScript.getMainBasisConfigName());
		
		backupLaunchConfig( mainConfig, dir );
	}
	
	private void backupLaunchConfig( LaunchConfigData lcd, File dir ) throws Exception
	{
		ILaunchConfiguration launchConfig = 
				LaunchConfigUtils.getLaunchConfiguration(
						lcd.getCopiedConfigName() );
		
		// Configs with no file location are skipped together with all of their children.
		if( launchConfig.getLocation() == null )
		{
			return;
		}
		
		IPath configLocation = launchConfig.getLocation();
		File originalFile = new File( configLocation.toOSString() );
		File dstFile = new File( dir, originalFile.getName() );
		FileUtils.copyFile( originalFile, dstFile );
		
		Iterator<LaunchConfigData> it = 
			lcd.getChildren().iterator();
		while( it.hasNext() )
		{
			backupLaunchConfig(it.next(), dir );
		}
	}
	
	private void callOnAfterLaunchExit() throws Exception 
	{
		try 
		{
			if( mLaunchScript.getInterpreter() != null )
			{
				/* We expect this */
				mLaunchScript.getInterpreter().invoke( "launchScript", "onAfterLaunchExit" ); //$NON-NLS-1$ //$NON-NLS-2$
			}
			else
			{
				/* For test and ease sake only */
				mLaunchScript.onAfterLaunchExit();
			}
		}
		catch( PySyntaxError ex) 
		{
			throw new Exception( "Error during onAfterLaunchExit: " + ex.toString() ); //$NON-NLS-1$
		}
		catch( PyException ex )
		{
			throw new Exception( "Error during onAfterLaunchExit: " + ex.toString() ); //$NON-NLS-1$
		}
		catch( Throwable ex )
		{
			throw new Exception( "Error during onAfterLaunchExit", ex ); //$NON-NLS-1$
		}
	}

	private void callOnLaunched() throws Exception
	{
		try 
		{
			if( mLaunchScript.getInterpreter() != null )
			{
				/* We expect this */
				mLaunchScript.getInterpreter().invoke( "launchScript", "onLaunched" ); //$NON-NLS-1$ //$NON-NLS-2$
			}
			else
			{
				/* For test and ease sake only */
				mLaunchScript.onLaunched(); 
			}
		}
		catch( PySyntaxError ex) 
		{
			throw new Exception( "Error during onLaunched: " + ex.toString() ); //$NON-NLS-1$
		}
		catch( PyException ex )
		{
			throw new Exception( "Error during onLaunched: " + ex.toString() ); //$NON-NLS-1$
		}
		catch( Throwable ex )
		{
			throw new Exception( "Error during onLaunched", ex ); //$NON-NLS-1$
		}
	}
	
	public void finishRemoteLaunch( int exitCode ) throws Exception 
	{
		if( mbFinishCalled )
		{
			/* A repeat call leaves the finished state as it is */
			return;
		}
		
		/* First, unlink everything so we don't hang on to
		 * lookups and launches of how things were. */
		
		for( LaunchConfigData lcd : mLaunchScript.getLaunchConfigData() )
		{
			lcd.setLaunch(null);
		}
		
		mLaunches.clear();  // feed the GC!
		
		RemoteLaunchPlugin.getDefault().getLogger().fine(
				"Remote Launch " + mLaunchScript.getLaunchConfigName() +  //$NON-NLS-1$
				" finishing with exit code " + exitCode );  //$NON-NLS-1$
		
		mLaunchScript.setExitValue(  exitCode );
		
		/* Prepare to get state and save it to disk */
		ExecutionProperties props = mLaunchScript.getExecutionProperties();
		
		/* Update stop time */
		long stopTime = System.currentTimeMillis();
		mLaunchScript.setStopTime(stopTime);
		props.setElapsedTime(mLaunchScript.getElapsedTime());
		
		/* Change to our new "temporary" state while we save the stuff to disk */
		props.setState( LaunchScriptState.Finishing );
		
		mbFinishCalled = true;
		
		/* We want to call onAfterLaunchExit even if one of the launches fails.
		 * This lets the user do some cleanup, even if a launch failed.
		 */
		try 
		{				
			callOnAfterLaunchExit();
		}
		catch( Throwable ex) 
		{
			boolean bLogged = false;
			if( ex.getCause() != null )
			{
				if( ex.getCause().getClass().getName().equals( OperationCanceledException.class.getName() ) )
				{
					RemoteLaunchPlugin.getDefault().getLogger().info( 
							"Job " + mLaunchScript.getId() + " was canceled during onAfterLaunchExit" ); //$NON-NLS-1$ //$NON-NLS-2$
					bLogged = true;
				}
			}
			
			if( !bLogged )
			{
				RemoteLaunchPlugin.getDefault().getLogger().log(Level.WARNING, 
						"Remote Launch " + mLaunchScript.getLaunchConfigName() +  //$NON-NLS-1$
						" error in onAfterLaunchExit", ex); //$NON-NLS-1$
			}
			
			mLaunchScript.printErrorText( "Error in onAfterLaunchExit: "  //$NON-NLS-1$
					+ ex.getMessage() );
			/* Mark the launch as failed and save */
			exitCode = -999;
			props.save();
		}
		
		/* The exit code is final only after onAfterLaunchExit() has run */
		props.setExitValue(  exitCode );
		
		// A state already set to a terminated one by a terminate call wins over the exit code.
		// Otherwise 0 means Success, and any other code means Terminated or Failed depending on
		// the script's own terminated flag.
		if( props.getState().isTerminated() )
		{
			/* already in a termination state by a terminate call... go with it */
		}
		else if( exitCode == 0 )
		{
			/* job succeeded */
			props.setState(LaunchScriptState.Success);
		}
		else
		{
			/* see what kind of failure.  If the user set terminated flag, we
			 * are terminated rather than failed
			 */
			if( mLaunchScript.isTerminated() )
			{
				props.setState( LaunchScriptState.Terminated );
			}
			else
			{
				props.setState( LaunchScriptState.Failed );
			}
		}
				
		cleanup();
		
		fireRemoteLaunchFinished();
	}
	
	public void terminate() 
	{
		String configName = mLaunchScript.getLaunchConfigName();
		// While a launch is recorded, the launch with the script's config name is terminated.
		// Before that, for example during onBeforeLaunchStart, only the interpreter can be
		// stopped.
		if ((mLaunches.size() > 0))
		{
			terminateLaunch( configName );
		}
		else
		{
			RemoteLaunchPlugin.getDefault().getLogger().log( Level.INFO, 
					"Terminating launch script's interpreter." );
			if( mLaunchScript.getInterpreter() != null )
			{
				mLaunchScript.getInterpreter().terminate( "user requested launch termination" );
			}
		}
	}
	
	private boolean terminateLaunch( String configName )
	{
		ILaunchManager lm = DebugPlugin.getDefault().getLaunchManager();
		
		ILaunch launches[] = lm.getLaunches();
		
		for( ILaunch launch : launches )
		{
			if( launch.getLaunchConfiguration() != null )
			{
				if( launch.getLaunchConfiguration().getName().equals( configName ) )
				{
					try
					{
						launch.terminate();
						return true;
					}
					catch( DebugException e )
					{
						RemoteLaunchPlugin.getDefault().getLogger().log(Level.SEVERE, 
								"Error when terminating " + configName, e ); //$NON-NLS-1$
						return false;
					}
				}
			}
		}
		
		// Finding no launch still counts as success; false is returned only when terminate throws.
		RemoteLaunchPlugin.getDefault().getLogger().log( Level.INFO, 
				"No launch found for " + configName + " for termination." );
		return true;
	}
	
	
	class ScriptTimeoutTask extends TimerTask 
	{
		private long mTimeout;
		private boolean mbTimedOut = false;
		
		public ScriptTimeoutTask( long timeout ) 
		{
			mTimeout = timeout;
		}
		
		@Override
		public void run() 
		{
			long elapsed = getLaunchScript().getElapsedTime();
			
			// mTimeout and the elapsed time are both in milliseconds. The task ticks every 1000
			// ms, so a 5000 ms timeout fires on the first tick at or past 5000, up to about one
			// second late. mbTimedOut makes the termination request happen once; later ticks stop
			// updating the elapsed time.
			if( !mbTimedOut && elapsed >= mTimeout)
			{
				mbTimedOut = true;
				launchTimedOut(mTimeout);
			}
			else
			{
				/* Keep elapsed time up to date */
				getLaunchScript().getExecutionProperties().setElapsedTime(elapsed);
			}
		}
	}

	void setExitValue(int i) 
	{
	}
}
