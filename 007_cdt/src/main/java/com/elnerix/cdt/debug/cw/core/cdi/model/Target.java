package com.elnerix.cdt.debug.cw.core.cdi.model;

import com.elnerix.cdt.debug.cw.CWCorbaMgr;
import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWHostData;
import com.elnerix.cdt.debug.cw.CWLaunchContext;
import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.CWTrace;
import com.elnerix.cdt.debug.cw.ICorbaContext;
import com.elnerix.cdt.debug.cw.core.CWPlugin;
import com.elnerix.cdt.debug.cw.core.CWProcess;
import com.elnerix.cdt.debug.cw.core.CWSymbolicsCacheManager;
import com.elnerix.cdt.debug.cw.core.DebugErrorUtils;
import com.elnerix.cdt.debug.cw.core.NbitAddressFactory;
import com.elnerix.cdt.debug.cw.core.SystemExceptionUtils;
import com.elnerix.cdt.debug.cw.core.TargetConnectionLostHandler;
import com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache;
import com.elnerix.cdt.debug.cw.core.cache.model.ICpuCacheListener;
import com.elnerix.cdt.debug.cw.core.cache.model.ICpuCacheManagement;
import com.elnerix.cdt.debug.cw.core.cache.model.TargetCpuCache;
import com.elnerix.cdt.debug.cw.core.cdi.BreakpointManager;
import com.elnerix.cdt.debug.cw.core.cdi.EventManager;
import com.elnerix.cdt.debug.cw.core.cdi.IDisassembleCode;
import com.elnerix.cdt.debug.cw.core.cdi.MemoryManager;
import com.elnerix.cdt.debug.cw.core.cdi.Session;
import com.elnerix.cdt.debug.cw.core.cdi.Session.CWTargetFileInfo;
import com.elnerix.cdt.debug.cw.core.cdi.event.CreatedEvent;
import com.elnerix.cdt.debug.cw.core.cdi.event.DestroyedEvent;
import com.elnerix.cdt.debug.cw.core.cdi.event.ExitedEvent;
import com.elnerix.cdt.debug.cw.core.cdi.event.MemoryChangedEvent;
import com.elnerix.cdt.debug.cw.core.cdi.event.ResumedEvent;
import com.elnerix.cdt.debug.cw.core.cdi.event.SuspendedEvent;
import com.elnerix.cdt.debug.cw.core.utils.AddressUtils;
import com.elnerix.cdt.launch.cw.BaseLaunchDelegate;

import com.elnerix.cdt.debug.cw.core.IReset;

import cwdbg.Address;
import cwdbg.BreakpointClass;
import cwdbg.DebugError;
import cwdbg.DebuggerEngine;
import cwdbg.DisassemblyOptions;
import cwdbg.LaunchContext;
import cwdbg.MachinePackage.EResetKind;
import cwdbg.MemorySpace;
import cwdbg.MemorySpaceSequenceHolder;
import cwdbg.ProgressMonitor;
import cwdbg.RegisterHolder;
import cwdbg.ThreadInfo;
import cwdbg.ThreadNotificationPackage.EStopReason;
import cwdbg.ThreadSequenceHolder;
import cwdbg.VariableHolder;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.core.IAddressFactory2;
import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.ICDISession;
import org.eclipse.cdt.debug.core.cdi.event.ICDIEvent;
import org.eclipse.cdt.debug.core.cdi.ICDIAddressLocation;
import org.eclipse.cdt.debug.core.cdi.ICDICondition;
import org.eclipse.cdt.debug.core.cdi.ICDIFunctionLocation;
import org.eclipse.cdt.debug.core.cdi.ICDILineLocation;
import org.eclipse.cdt.debug.core.cdi.model.ICDIAddressBreakpoint;
import org.eclipse.cdt.debug.core.cdi.model.ICDIBreakpoint;
import org.eclipse.cdt.debug.core.cdi.model.ICDIFunctionBreakpoint;
import org.eclipse.cdt.debug.core.cdi.model.ICDILineBreakpoint;
import org.eclipse.cdt.debug.core.cdi.model.ICDIWatchpoint;
import org.eclipse.cdt.debug.core.cdi.model.ICDIDisposable;
import org.eclipse.cdt.debug.core.cdi.model.ICDIExpression;
import org.eclipse.cdt.debug.core.cdi.model.ICDIGlobalVariable;
import org.eclipse.cdt.debug.core.cdi.model.ICDIGlobalVariableDescriptor;
import org.eclipse.cdt.debug.core.cdi.model.ICDIInstruction;
import org.eclipse.cdt.debug.core.cdi.model.ICDIMemoryBlock;
import org.eclipse.cdt.debug.core.cdi.model.ICDIMemorySpaceManagement;
import org.eclipse.cdt.debug.core.cdi.model.ICDIObjectLocation;
import org.eclipse.cdt.debug.core.cdi.model.ICDIRegister;
import org.eclipse.cdt.debug.core.cdi.model.ICDIRegisterDescriptor;
import org.eclipse.cdt.debug.core.cdi.model.ICDIRegisterGroup;
import org.eclipse.cdt.debug.core.cdi.model.ICDISharedLibrary;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.cdt.debug.core.cdi.model.ICDITargetConfiguration;
import org.eclipse.cdt.debug.core.cdi.model.ICDIThread;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.IDebugTarget;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.SystemException;

/**
 * The CDI target of a debug session: one program (process) the engine debugs on the session's
 * machine. It is created for a launch with the engine's target of the executable
 * (Session.CWTargetFileInfo) and bound to the engine's process when that is created
 * (setCwdbgProcess). The engine's notifications reach it through the process's host data
 * (getTargetForcwProcess) and become CDI events of the session.
 */
public class Target extends CObject implements ICDITarget, ICDIMemorySpaceManagement, IDisassembleCode, IReset, ICpuCacheManagement
{
	public static final CWTrace trace = new CWTrace( "/debug/trace/target", "TARGET" ); //$NON-NLS-1$ //$NON-NLS-2$

	/** How far the target is on its way out. */
	public enum ETerminationState
	{
		notTerminated, terminating, terminated
	}

	/**
	 * An executable targeted beside the main one (multi-executable debugging): the engine's
	 * target, the CDI shared library that shows it and its entry in the symbolics cache.
	 */
	public static class OtherExecutable
	{
		private final cwdbg.Target m_cwTarget;
		private TargetedExecutable m_targetExecutable;
		private CWSymbolicsCacheManager.CWCacheEntry m_cacheEntry;

		OtherExecutable( cwdbg.Target cwTarget )
		{
			m_cwTarget = cwTarget;
		}

		public cwdbg.Target GetCwTarget()
		{
			return m_cwTarget;
		}

		public TargetedExecutable GetTargetExecutable()
		{
			return m_targetExecutable;
		}

		public void SetTargetExecutable( TargetedExecutable targetExecutable )
		{
			m_targetExecutable = targetExecutable;
		}

		public CWSymbolicsCacheManager.CWCacheEntry GetCWCacheEntry()
		{
			return m_cacheEntry;
		}

		public void SetCWCacheEntry( CWSymbolicsCacheManager.CWCacheEntry cacheEntry )
		{
			m_cacheEntry = cacheEntry;
		}
	}

	private final Session m_session;
	private CWTargetFileInfo m_fileInfo;
	/** Process id to attach to; -1 for a download or connect launch. */
	private final long m_attachPid;

	private cwdbg.Process m_cwProcess;
	private cwdbg.Target m_cwHostTarget;
	private LaunchContext m_launchContext;

	private final TargetConfiguration m_configuration;
	private final BreakpointManager m_breakpointManager;
	private final GlobalVariablesCache m_globalVariables = new GlobalVariablesCache();
	private final Map<String, String> m_previousValues = Collections.synchronizedMap( new HashMap<String, String>() );
	private final List<Thread> m_threads = Collections.synchronizedList( new ArrayList<Thread>() );
	private final List<ICpuCache> m_cpuCaches = new CopyOnWriteArrayList<ICpuCache>();
	private final List<ICpuCacheListener> m_cpuCacheListeners = new CopyOnWriteArrayList<ICpuCacheListener>();
	private volatile Thread m_currentThread;
	private final List<OtherExecutable> m_otherExecutables = Collections.synchronizedList( new ArrayList<OtherExecutable>() );
	private final List<ICDISharedLibrary> m_libraries = Collections.synchronizedList( new ArrayList<ICDISharedLibrary>() );
	private final List<ICDIDisposable> m_disposables = Collections.synchronizedList( new ArrayList<ICDIDisposable>() );
	private final Map<Integer, NbitAddressFactory> m_addressFactories = new HashMap<Integer, NbitAddressFactory>();
	private final Map<Integer, Integer> m_addressableSizes = new HashMap<Integer, Integer>();
	private MemorySpace[] m_memorySpaces;
	private RegisterGroup[] m_registerGroups;
	private final Map<String, ICDIInstruction[]> m_disassemblyCache = new HashMap<String, ICDIInstruction[]>();

	private CWProcess m_javaProcess;
	private volatile ETerminationState m_terminationState = ETerminationState.notTerminated;
	private volatile boolean m_initialized;
	private volatile boolean m_connectionLost;
	private volatile String m_lowPowerMode;
	private volatile boolean m_restarting;
	private volatile boolean m_multicoreRestart;
	private volatile boolean m_stopAtMain;
	private volatile boolean m_terminateSiblings;
	private TargetConnectionLostHandler m_connectionLostHandler;
	private IDebugTarget m_platformTarget;

	private String[] m_arguments = new String[0];
	private String m_workingDirectory;
	private Properties m_environment;

	private final Object m_launchLock = new Object();
	private boolean m_asyncLaunchInProgress;
	private CountDownLatch m_launchComplete;
	private String m_launchError;

	public Target( Session session, CWTargetFileInfo fileInfo )
	{
		this( session, fileInfo, -1 );
	}

	/**
	 * A target attaching to the running process pid of the session's machine.
	 */
	public Target( Session session, CWTargetFileInfo fileInfo, long pid )
	{
		super( null );
		m_target = this;
		m_session = session;
		m_fileInfo = fileInfo;
		m_attachPid = pid;
		m_configuration = new TargetConfiguration( this );
		m_breakpointManager = new BreakpointManager( this );
		m_javaProcess = new CWProcess( this );
		if ( getCorbaContext() != null )
		{
			m_launchContext = CWLaunchContext.createLaunchContext( this );
		}
		trace.log( this, "created for " + getExecutableName() ); //$NON-NLS-1$
	}

	// ---------------------------------------------------------------------------------------------
	// Identity

	@Override
	public ICDITarget getTarget()
	{
		return this;
	}

	@Override
	public ICDISession getSession()
	{
		return m_session;
	}

	@Override
	public ICorbaContext getCorbaContext()
	{
		return m_session != null ? m_session.getCorbaContext() : null;
	}

	/**
	 * The target whose process is the engine's process: found through the process's host data.
	 */
	public static Target getTargetForcwProcess( ICorbaContext context, cwdbg.Process cwProcess )
	{
		Object obj = CWHostData.extractObject( context, cwProcess );
		if ( obj instanceof Target )
		{
			return (Target)obj;
		}
		CWExceptionLogger.logAssert( obj == null, "unexpected object in host data of process" ); //$NON-NLS-1$
		return null;
	}

	public CWTargetFileInfo getCWTargetFileInfo()
	{
		return m_fileInfo;
	}

	public ILaunch getLaunch()
	{
		return m_fileInfo != null ? m_fileInfo.launch : null;
	}

	/**
	 * The fully populated copy of the launch configuration this target was launched with.
	 */
	public ILaunchConfiguration getLaunchConfiguration()
	{
		return m_fileInfo != null ? m_fileInfo.launchConfig : null;
	}

	/**
	 * The launch configuration as the user stored it.
	 */
	public ILaunchConfiguration getActiveLaunchConfiguration()
	{
		ILaunch launch = getLaunch();
		if ( launch != null && launch.getLaunchConfiguration() != null )
		{
			return launch.getLaunchConfiguration();
		}
		return getLaunchConfiguration();
	}

	public LaunchContext getLaunchContext()
	{
		return m_launchContext;
	}

	/**
	 * The engine's process id, or the id to attach to before the process exists; -1 when unknown.
	 */
	public long getProcessID()
	{
		cwdbg.Process p = m_cwProcess;
		if ( p != null )
		{
			try
			{
				return p.GetProcessID();
			}
			catch ( SystemException e )
			{
				SystemExceptionUtils.dropException( e, getCorbaContext() );
			}
		}
		return m_attachPid;
	}

	public String getExecutableName()
	{
		if ( m_fileInfo == null )
		{
			return ""; //$NON-NLS-1$
		}
		if ( m_fileInfo.executableName != null )
		{
			return m_fileInfo.executableName;
		}
		return getExecutableName( m_fileInfo.cwTarget );
	}

	/**
	 * The executable of an engine target ("" when the engine does not say).
	 */
	public String getExecutableName( cwdbg.Target cwTarget )
	{
		if ( cwTarget == null )
		{
			return ""; //$NON-NLS-1$
		}
		try
		{
			String name = cwTarget.GetExecutableName();
			return name != null ? name : ""; //$NON-NLS-1$
		}
		catch ( SystemException e )
		{
			SystemExceptionUtils.dropException( e, getCorbaContext() );
			return ""; //$NON-NLS-1$
		}
	}

	@Override
	public String toString()
	{
		return "Target[" + getExecutableName() + ", pid " + getProcessID() + "]"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	// ---------------------------------------------------------------------------------------------
	// Engine objects

	public cwdbg.Process getCwdbgProcess()
	{
		return m_cwProcess;
	}

	/**
	 * The engine's process; throws when the target has none (not launched yet or gone).
	 */
	public cwdbg.Process getCheckedCwProcess() throws CDIException
	{
		cwdbg.Process p = m_cwProcess;
		if ( p == null )
		{
			throw new CDIException( CWMessages.ThreadAlreadyTerminated );
		}
		return p;
	}

	/**
	 * Binds the target to the engine's process created by its launch: the process's host data
	 * points back to the target, and the breakpoints set before the launch are bound to it.
	 */
	public void setCwdbgProcess( cwdbg.Process cwProcess )
	{
		trace.log( this );
		synchronized ( this )
		{
			m_cwProcess = cwProcess;
			m_terminationState = ETerminationState.notTerminated;
		}
		if ( m_javaProcess == null || m_javaProcess.hasEnded() )
		{
			m_javaProcess = new CWProcess( this );
		}
		try
		{
			cwProcess.SetHostData( CWHostData.createHostData( getCorbaContext(), this ) );
		}
		catch ( SystemException e )
		{
			SystemExceptionUtils.dropException( e, getCorbaContext() );
		}
		m_breakpointManager.newCWProcess();
		fireEvent( new CreatedEvent( this ) );
	}

	/**
	 * The engine's target of the launched executable, with a reference of the caller's
	 * (Release it); null when there is none.
	 */
	public cwdbg.Target getCwdbgTarget()
	{
		cwdbg.Target t = m_fileInfo != null ? m_fileInfo.cwTarget : null;
		if ( t != null )
		{
			t.AddRef();
		}
		return t;
	}

	/**
	 * The engine's target the process runs (the host application, or the process's launch target
	 * when it differs from ours); the launched executable's target otherwise. The caller releases
	 * it.
	 */
	public synchronized cwdbg.Target getCwdbgHostTarget()
	{
		if ( m_cwHostTarget != null )
		{
			m_cwHostTarget.AddRef();
			return m_cwHostTarget;
		}
		return getCwdbgTarget();
	}

	/**
	 * Sets the engine's target the process runs; the target keeps a reference of its own.
	 */
	public void setCwdbgHostTarget( cwdbg.Target cwTarget )
	{
		cwdbg.Target old;
		synchronized ( this )
		{
			if ( cwTarget != null )
			{
				cwTarget.AddRef();
			}
			old = m_cwHostTarget;
			m_cwHostTarget = cwTarget;
		}
		if ( old != null )
		{
			releaseQuietly( old );
		}
	}

	public cwdbg.SymWorld getCwdbgSymWorld()
	{
		return m_fileInfo != null ? m_fileInfo.cwSymWorld : null;
	}

	/**
	 * Whether the process runs the engine target we launched.
	 */
	public boolean hasSameLaunchTarget( cwdbg.Process cwProcess )
	{
		cwdbg.Target launchTarget = cwProcess.GetLaunchTarget();
		try
		{
			cwdbg.Target ours = m_fileInfo != null ? m_fileInfo.cwTarget : null;
			if ( launchTarget == null || ours == null )
			{
				return launchTarget == ours;
			}
			return CWCorbaMgr.is_equivalent( launchTarget, ours );
		}
		finally
		{
			if ( launchTarget != null )
			{
				releaseQuietly( launchTarget );
			}
		}
	}

	/**
	 * Whether the engine target is the launched executable, the host target or one of the other
	 * executables of this target.
	 */
	public boolean isUsingExecutable( cwdbg.Target cwTarget )
	{
		if ( cwTarget == null )
		{
			return false;
		}
		if ( m_fileInfo != null && m_fileInfo.cwTarget != null && CWCorbaMgr.is_equivalent( m_fileInfo.cwTarget, cwTarget ) )
		{
			return true;
		}
		synchronized ( this )
		{
			if ( m_cwHostTarget != null && CWCorbaMgr.is_equivalent( m_cwHostTarget, cwTarget ) )
			{
				return true;
			}
		}
		synchronized ( m_otherExecutables )
		{
			for ( OtherExecutable other : m_otherExecutables )
			{
				if ( CWCorbaMgr.is_equivalent( other.GetCwTarget(), cwTarget ) )
				{
					return true;
				}
			}
		}
		return false;
	}

	private void releaseQuietly( cwdbg.CWRefCounted obj )
	{
		ICorbaContext context = getCorbaContext();
		if ( context != null && !context.isConnectionOk() )
		{
			return;
		}
		try
		{
			obj.Release();
		}
		catch ( SystemException e )
		{
			SystemExceptionUtils.dropException( e, context );
		}
	}

	// ---------------------------------------------------------------------------------------------
	// Other executables

	/**
	 * Adds an executable targeted beside the main one; the target keeps a reference of its own.
	 *
	 * @return the new entry, or null when the executable was added before
	 */
	public OtherExecutable addOtherExecutable( cwdbg.Target cwTarget )
	{
		synchronized ( m_otherExecutables )
		{
			for ( OtherExecutable other : m_otherExecutables )
			{
				if ( CWCorbaMgr.is_equivalent( other.GetCwTarget(), cwTarget ) )
				{
					return null;
				}
			}
			cwTarget.AddRef();
			OtherExecutable entry = new OtherExecutable( cwTarget );
			m_otherExecutables.add( entry );
			return entry;
		}
	}

	/**
	 * Removes an executable the engine untargeted; its global variables are forgotten.
	 *
	 * @return the removed entry, or null when it was not known
	 */
	public OtherExecutable removeOtherExecutable( cwdbg.Target cwTarget )
	{
		OtherExecutable found = null;
		synchronized ( m_otherExecutables )
		{
			for ( OtherExecutable other : m_otherExecutables )
			{
				if ( CWCorbaMgr.is_equivalent( other.GetCwTarget(), cwTarget ) )
				{
					found = other;
					break;
				}
			}
			if ( found != null )
			{
				m_otherExecutables.remove( found );
			}
		}
		if ( found != null )
		{
			clearGlobalVariableCache();
			releaseQuietly( found.GetCwTarget() );
		}
		return found;
	}

	/**
	 * The engine targets of the other executables (references of the target's own).
	 */
	public cwdbg.Target[] getOtherExecutables()
	{
		synchronized ( m_otherExecutables )
		{
			cwdbg.Target[] result = new cwdbg.Target[m_otherExecutables.size()];
			for ( int i = 0; i < result.length; i++ )
			{
				result[i] = m_otherExecutables.get( i ).GetCwTarget();
			}
			return result;
		}
	}

	/**
	 * The source files of an engine target of this target.
	 */
	public String[] getSourceFilePaths( cwdbg.Target cwTarget ) throws CDIException
	{
		if ( m_fileInfo != null && ( cwTarget == null || ( m_fileInfo.cwTarget != null && CWCorbaMgr.is_equivalent( cwTarget, m_fileInfo.cwTarget ) ) ) )
		{
			return m_fileInfo.getSourceFilePaths();
		}
		CWTargetFileInfo info = new CWTargetFileInfo();
		info.context = getCorbaContext();
		info.cwTarget = cwTarget;
		return info.getSourceFilePaths();
	}

	/**
	 * A shared library the program loaded (Linux applications).
	 */
	public void libraryLoaded( String file, IAddress baseAddress )
	{
		SharedLibrary lib = new SharedLibrary( this, file, baseAddress );
		m_libraries.add( lib );
		fireEvent( new CreatedEvent( lib ) );
	}

	public void libraryUnloaded( String file )
	{
		ICDISharedLibrary found = null;
		synchronized ( m_libraries )
		{
			for ( ICDISharedLibrary lib : m_libraries )
			{
				if ( lib.getFileName().equals( file ) )
				{
					found = lib;
					break;
				}
			}
			if ( found != null )
			{
				m_libraries.remove( found );
			}
		}
		if ( found != null )
		{
			fireEvent( new DestroyedEvent( found ) );
		}
	}

	public ICDISharedLibrary[] getSharedLibraries()
	{
		return m_libraries.toArray( new ICDISharedLibrary[0] );
	}

	/** A library of the program's process. */
	private static class SharedLibrary extends CObject implements ICDISharedLibrary
	{
		private final String m_file;
		private final IAddress m_base;

		SharedLibrary( Target target, String file, IAddress base )
		{
			super( target );
			m_file = file;
			m_base = base;
		}

		@Override
		public String getFileName()
		{
			return m_file;
		}

		@SuppressWarnings("unused")
		public IAddress getStartAddress()
		{
			return m_base;
		}
	}

	// ---------------------------------------------------------------------------------------------
	// Launch

	public void setArguments( String[] arguments ) throws CDIException
	{
		m_arguments = arguments != null ? arguments : new String[0];
		cwdbg.Target cwTarget = getCwdbgTarget();
		if ( cwTarget == null )
		{
			return;
		}
		try
		{
			StringBuilder args = new StringBuilder();
			for ( String a : m_arguments )
			{
				if ( args.length() > 0 )
				{
					args.append( ' ' );
				}
				args.append( a.indexOf( ' ' ) >= 0 ? '"' + a + '"' : a );
			}
			cwTarget.SetArgumentsString( args.toString() );
		}
		catch ( SystemException e )
		{
			SystemExceptionUtils.packageToCDIException( e, this );
		}
		finally
		{
			cwTarget.Release();
		}
	}

	public void setWorkingDirectory( String dir ) throws CDIException
	{
		m_workingDirectory = dir;
		cwdbg.Target cwTarget = getCwdbgTarget();
		if ( cwTarget == null )
		{
			return;
		}
		try
		{
			cwTarget.SetWorkingDir( dir );
		}
		catch ( SystemException e )
		{
			SystemExceptionUtils.packageToCDIException( e, this );
		}
		finally
		{
			cwTarget.Release();
		}
	}

	public void setEnvironment( Properties environment )
	{
		m_environment = environment;
		if ( environment == null )
		{
			return;
		}
		cwdbg.Target cwTarget = getCwdbgTarget();
		if ( cwTarget == null )
		{
			return;
		}
		try
		{
			List<String> vars = new ArrayList<String>();
			for ( String name : environment.stringPropertyNames() )
			{
				vars.add( name + "=" + environment.getProperty( name ) ); //$NON-NLS-1$
			}
			cwTarget.SetEnvironmentVars( vars.toArray( new String[vars.size()] ) );
		}
		catch ( SystemException e )
		{
			SystemExceptionUtils.dropException( e, getCorbaContext() );
		}
		finally
		{
			cwTarget.Release();
		}
	}

	public String getWorkingDirectory()
	{
		return m_workingDirectory;
	}

	/**
	 * Marks the asynchronous part of the launch (the engine's Launch/Run call until its
	 * NotifyTargetLaunchComplete) as running or done.
	 */
	public void setAsyncLaunchInProgress( boolean inProgress )
	{
		synchronized ( m_launchLock )
		{
			m_asyncLaunchInProgress = inProgress;
			if ( inProgress )
			{
				m_launchComplete = new CountDownLatch( 1 );
				m_launchError = null;
			}
			else if ( m_launchComplete != null )
			{
				m_launchComplete.countDown();
			}
		}
	}

	/**
	 * The engine finished the launch (NotifyTargetLaunchComplete); err holds its errors.
	 */
	public void launchComplete( DebugError err )
	{
		// the download has run the target task scripts exported for it
		( (Session)getSession() ).cleanupDownloadCldeFiles();
		synchronized ( m_launchLock )
		{
			if ( DebugErrorUtils.containsError( err ) )
			{
				m_launchError = DebugErrorUtils.getDEErrorMessage( err, CWMessages.ErrUnableToResumeTarget );
			}
			if ( m_launchComplete != null )
			{
				m_launchComplete.countDown();
			}
		}
	}

	/**
	 * Waits until the engine finished the launch in progress, or the target died or the engine
	 * went away.
	 *
	 * @throws CoreException when the engine reported the launch failed
	 */
	public void waitForLaunchComplete() throws CoreException
	{
		CountDownLatch latch;
		synchronized ( m_launchLock )
		{
			latch = m_launchComplete;
		}
		if ( latch != null )
		{
			try
			{
				while ( !latch.await( 500, java.util.concurrent.TimeUnit.MILLISECONDS ) )
				{
					if ( isTerminated() || m_session.didDEDie() )
					{
						break;
					}
				}
			}
			catch ( InterruptedException e )
			{
				java.lang.Thread.currentThread().interrupt();
			}
		}
		String error;
		synchronized ( m_launchLock )
		{
			error = m_launchError;
			m_launchError = null;
		}
		if ( error != null )
		{
			throw new DebugException( new Status( IStatus.ERROR, CWPlugin.getPluginId(), DebugException.TARGET_REQUEST_FAILED, error, null ) );
		}
	}

	/**
	 * The program runs after its launch: the threads are marked running and the views told.
	 */
	public void setStateResumed()
	{
		for ( Thread t : getThreadList() )
		{
			t.setState( Thread.ThreadState.STATE_RUNNING );
		}
		fireEvent( new ResumedEvent( this, ResumedEvent.CONTINUE ) );
	}

	public void setPlatformModelTarget( IDebugTarget platformTarget )
	{
		m_platformTarget = platformTarget;
	}

	public IDebugTarget getPlatformModelTarget()
	{
		return m_platformTarget;
	}

	/**
	 * The engine initialized the process (it can run and stop) or took it down again.
	 */
	public void setInitialized( boolean initialized )
	{
		m_initialized = initialized;
		m_session.fireChangedEvent( this );
	}

	public boolean initialized()
	{
		return m_initialized;
	}

	// ---------------------------------------------------------------------------------------------
	// Restart

	public boolean isRestarting()
	{
		return m_restarting;
	}

	/**
	 * The target is terminated for a multicore restart; it is launched again afterwards.
	 */
	public void setMulticoreRestart()
	{
		m_multicoreRestart = true;
		m_restarting = true;
	}

	/**
	 * Terminating this target also terminates the other targets of its session (the other cores).
	 */
	public void terminateSiblings()
	{
		m_terminateSiblings = true;
	}

	/**
	 * The restarted program stops at the stop symbol (main) of its launch configuration.
	 */
	public void stopAtMain()
	{
		m_stopAtMain = true;
	}

	/**
	 * Runs the launch of the target again (after a restart terminated it) through its launch
	 * delegate.
	 */
	public IStatus restartLaunchPhase()
	{
		ILaunchConfiguration lc = getLaunchConfiguration();
		try
		{
			m_restarting = true;
			BaseLaunchDelegate delegate = BaseLaunchDelegate.getLaunchDelegate( lc.getType() );
			if ( delegate == null )
			{
				return new Status( IStatus.ERROR, CWPlugin.getPluginId(), CWMessages.ErrInvalidLaunchConfigurationType );
			}
			if ( !m_session.setLastLauchedTarget( this ) )
			{
				return new Status( IStatus.ERROR, CWPlugin.getPluginId(), CWMessages.ErrAlreadyDebugging );
			}
			if ( m_stopAtMain )
			{
				setStopSymbolBreakpoint( lc );
			}
			delegate.doLaunch( lc, new NullProgressMonitor(), this, true );
			return Status.OK_STATUS;
		}
		catch ( CoreException e )
		{
			return e.getStatus();
		}
		catch ( Exception e )
		{
			return new Status( IStatus.ERROR, CWPlugin.getPluginId(), e.getMessage() == null ? e.toString() : e.getMessage(), e );
		}
		finally
		{
			m_restarting = false;
			m_multicoreRestart = false;
			m_stopAtMain = false;
		}
	}

	/** A temporary breakpoint on the launch configuration's stop symbol (main). */
	private void setStopSymbolBreakpoint( ILaunchConfiguration lc )
	{
		try
		{
			if ( !lc.getAttribute( "org.eclipse.cdt.launch.DEBUGGER_STOP_AT_MAIN", true ) ) //$NON-NLS-1$
			{
				return;
			}
			String symbol = lc.getAttribute( "org.eclipse.cdt.launch.DEBUGGER_STOP_AT_MAIN_SYMBOL", "main" ); //$NON-NLS-1$ //$NON-NLS-2$
			m_breakpointManager.setFunctionBreakpoint( ICDIBreakpoint.TEMPORARY, new FunctionLocation( null, symbol ), null, false, true );
		}
		catch ( CoreException e )
		{
			CWExceptionLogger.log( e );
		}
		catch ( CDIException e )
		{
			CWExceptionLogger.log( e );
		}
	}

	@Override
	public void restart() throws CDIException
	{
		m_restarting = true;
		try
		{
			terminate();
		}
		catch ( CDIException e )
		{
			m_restarting = false;
			throw e;
		}
		stopAtMain();
		IStatus status = restartLaunchPhase();
		if ( !status.isOK() )
		{
			throw new CDIException( status.getMessage() );
		}
	}

	// ---------------------------------------------------------------------------------------------
	// Run control and termination

	public ETerminationState getTerminationState()
	{
		return m_terminationState;
	}

	@Override
	public boolean isTerminated()
	{
		return m_terminationState == ETerminationState.terminated;
	}

	@Override
	public boolean isDisconnected()
	{
		return m_session.didDEDie() || isTerminated();
	}

	@Override
	public void disconnect() throws CDIException
	{
		cwdbg.Process p = m_cwProcess;
		if ( p != null )
		{
			try
			{
				DebugError err = m_session.getCWMachine().UntargetProcess( p );
				DebugErrorUtils.handleDebugError( err );
			}
			catch ( SystemException e )
			{
				SystemExceptionUtils.packageToCDIException( e, this );
			}
		}
		debuggingStopped( false );
	}

	@Override
	public void terminate() throws CDIException
	{
		terminate( m_terminateSiblings, false );
	}

	/**
	 * Kills the program.
	 *
	 * @param killAll also the other processes (cores) of the session
	 * @param blocking wait until the engine killed it
	 */
	public void terminate( boolean killAll, boolean blocking ) throws CDIException
	{
		trace.log( this );
		cwdbg.Process p = m_cwProcess;
		if ( p == null || m_session.didDEDie() )
		{
			processDied();
			debuggingStopped( false );
			return;
		}
		m_terminationState = ETerminationState.terminating;
		try
		{
			DebugError err = p.Kill( killAll, blocking );
			DebugErrorUtils.handleDebugError( err );
		}
		catch ( SystemException e )
		{
			SystemExceptionUtils.packageToCDIException( e, this );
		}
		if ( blocking )
		{
			processDied();
		}
	}

	@Override
	public boolean canReset()
	{
		cwdbg.Machine machine = m_session.getCWMachine();
		return machine != null && machine.SupportResetKind( EResetKind.RESET_HARD );
	}

	@Override
	public boolean singlecoreReset( LaunchContext ctx, ProgressMonitor monitor, ILaunch launch, boolean runOutOfReset, String initFile )
	{
		cwdbg.Machine machine = m_session.getCWMachine();
		if ( machine == null )
			return false;
		// The debugger's state (stopped at the reset address) is restored unless the target runs
		// out of reset.
		DebugError err = machine.SinglecoreReset( ctx, monitor, false, !runOutOfReset, initFile );
		boolean failed = DebugErrorUtils.containsError( err );
		if ( failed )
			CWExceptionLogger.logMessage( DebugErrorUtils.getDEErrorMessage( err ) );
		DebugErrorUtils.release( err );
		return !failed;
	}

	@Override
	public void resume( boolean passSignal ) throws CDIException
	{
		Thread thread = (Thread)getCurrentThread();
		if ( thread != null )
		{
			thread.resume( passSignal );
			return;
		}
		cwdbg.Process p = getCheckedCwProcess();
		try
		{
			DebugError err = p.ResumeThreads();
			DebugErrorUtils.handleDebugError( err );
		}
		catch ( SystemException e )
		{
			SystemExceptionUtils.packageToCDIException( e, this );
		}
		threadResumed( null, ResumedEvent.CONTINUE );
	}

	public void resume() throws CDIException
	{
		resume( false );
	}

	@Override
	public void suspend() throws CDIException
	{
		cwdbg.Process p = getCheckedCwProcess();
		try
		{
			DebugError err = p.Suspend();
			DebugErrorUtils.handleDebugError( err );
		}
		catch ( SystemException e )
		{
			SystemExceptionUtils.packageToCDIException( e, this );
		}
	}

	@Override
	public boolean isSuspended()
	{
		if ( isTerminated() )
		{
			return false;
		}
		for ( Thread t : getThreadList() )
		{
			if ( t.getState() == Thread.ThreadState.STATE_SUSPENDED )
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * The engine is about to end the process.
	 */
	public void processAboutToDie()
	{
		m_terminationState = ETerminationState.terminating;
	}

	/**
	 * The process ended: its threads go, the console ends and the session is told. A target that
	 * restarts keeps its console and does not exit: its program is launched again.
	 */
	public void processDied()
	{
		trace.log( this );
		boolean wasTerminated;
		synchronized ( this )
		{
			wasTerminated = m_terminationState == ETerminationState.terminated;
			m_terminationState = ETerminationState.terminated;
		}
		if ( m_javaProcess != null && !m_restarting )
		{
			m_javaProcess.processDied( 0 );
		}
		for ( Thread t : getThreadList() )
		{
			t.setState( Thread.ThreadState.STATE_TERMINATED );
			t.dispose();
		}
		m_threads.clear();
		m_currentThread = null;
		if ( !wasTerminated && !m_restarting )
		{
			fireEvent( new ExitedEvent( this ) );
		}
	}

	/**
	 * The process failed to start or is no longer run by the debugger (run mode): its console ends
	 * with a failure code.
	 */
	public void processFailed()
	{
		if ( m_javaProcess != null )
		{
			m_javaProcess.processDied( 1 );
		}
	}

	/**
	 * The target leaves its session: the process is released (and untargeted from the engine when
	 * untarget is true), the target's objects disposed and the session told. A target that restarts
	 * only lets its process go: it stays in its session, which binds the relaunched process to it.
	 */
	public void debuggingStopped( boolean untarget )
	{
		trace.log( this, "untarget=" + untarget ); //$NON-NLS-1$
		cwdbg.Process p;
		synchronized ( this )
		{
			p = m_cwProcess;
			m_cwProcess = null;
		}
		ICorbaContext context = getCorbaContext();
		if ( p != null && context != null && context.isConnectionOk() && !m_session.didDEDie() )
		{
			try
			{
				p.SetHostData( null );
				if ( untarget && m_session.getCWMachine() != null )
				{
					DebugErrorUtils.release( m_session.getCWMachine().UntargetProcess( p ) );
				}
			}
			catch ( SystemException e )
			{
				SystemExceptionUtils.dropException( e, context );
			}
		}
		if ( !m_restarting )
		{
			processDied();
			disposeResources();
			m_session.debuggingStopped( this );
		}
	}

	/** The CPU caches of the target's process, as the engine serves them. */
	public ICpuCache[] getCpuCaches() throws CDIException
	{
		cwdbg.cache.TargetCPUCache[] caches = getCheckedCwProcess().GetCaches();
		ICpuCache[] result = new ICpuCache[caches.length];
		for ( int i = 0; i < caches.length; i++ )
		{
			result[i] = new TargetCpuCache( this, caches[i] );
		}
		m_cpuCaches.addAll( Arrays.asList( result ) );
		return result;
	}

	public void addCpuCacheListener( ICpuCacheListener listener )
	{
		m_cpuCacheListeners.add( listener );
	}

	public void removeCpuCacheListener( ICpuCacheListener listener )
	{
		m_cpuCacheListeners.remove( listener );
	}

	/** Drops what the target holds of the engine and the cached data. */
	private void disposeResources()
	{
		ICpuCache[] caches = m_cpuCaches.toArray( new ICpuCache[0] );
		m_cpuCaches.clear();
		for ( ICpuCacheListener l : m_cpuCacheListeners )
		{
			l.cachesDestroyed( caches );
		}
		m_session.getMemoryManager().removeBlocks( this );
		clearGlobalVariableCache();
		m_globalVariables.dispose();
		for ( ICDIDisposable d : m_disposables.toArray( new ICDIDisposable[0] ) )
		{
			try
			{
				d.dispose();
			}
			catch ( CDIException e )
			{
				CWExceptionLogger.log( e );
			}
		}
		m_disposables.clear();
		for ( OtherExecutable other : m_otherExecutables.toArray( new OtherExecutable[0] ) )
		{
			if ( other.GetCWCacheEntry() != null )
			{
				other.GetCWCacheEntry().releaseRef();
				other.SetCWCacheEntry( null );
			}
			releaseQuietly( other.GetCwTarget() );
		}
		m_otherExecutables.clear();
		setCwdbgHostTarget( null );
		if ( m_fileInfo != null )
		{
			m_fileInfo.dispose();
		}
	}

	/**
	 * Objects disposed with the target (views' caches of it).
	 */
	public void registerDisposable( ICDIDisposable disposable )
	{
		m_disposables.add( disposable );
	}

	/**
	 * The engine is going away: the target ends without talking to it.
	 */
	public void corbaDisconnecting() throws CDIException
	{
		m_terminationState = ETerminationState.terminating;
	}

	/**
	 * The engine went away.
	 */
	public void corbaDisconnected()
	{
		synchronized ( this )
		{
			m_cwProcess = null;
		}
		processDied();
		m_session.debuggingStopped( this );
	}

	public void setConnectionLost( boolean lost )
	{
		m_connectionLost = lost;
		m_session.fireChangedEvent( this );
	}

	public boolean getConnectionLost()
	{
		return m_connectionLost;
	}

	public void setTargetConnectionLostHandler( TargetConnectionLostHandler handler )
	{
		m_connectionLostHandler = handler;
	}

	public TargetConnectionLostHandler getTargetConnectionLostHandler()
	{
		return m_connectionLostHandler;
	}

	/**
	 * The core entered or left a low power mode; reason is the engine's text, empty when it left.
	 */
	public void setLowPowerMode( String reason )
	{
		m_lowPowerMode = reason;
		m_session.fireChangedEvent( this );
	}

	public String getLowPowerMode()
	{
		return m_lowPowerMode;
	}

	// ---------------------------------------------------------------------------------------------
	// Threads

	private Thread[] getThreadList()
	{
		return m_threads.toArray( new Thread[0] );
	}

	/**
	 * Called by each new Thread.
	 */
	public void threadCreated( Thread thread )
	{
		if ( !m_threads.contains( thread ) )
		{
			m_threads.add( thread );
		}
		if ( m_currentThread == null )
		{
			m_currentThread = thread;
		}
	}

	/**
	 * The engine stopped a thread: it becomes the current thread, the cached values go, and the
	 * views get a suspended event.
	 */
	public void threadSuspended( Thread thread, EStopReason reason, BreakpointClass breakpoint )
	{
		trace.log( this, thread + " stopped: " + ( reason != null ? reason.value() : -1 ) ); //$NON-NLS-1$
		m_currentThread = thread;
		thread.setState( Thread.ThreadState.STATE_SUSPENDED );
		thread.resetFrameCache();
		clearGlobalVariableCache();
		markDisassemblyCacheDirty();
		fireEvent( new SuspendedEvent( thread ) );
	}

	/**
	 * The thread runs again; type is the kind of resume (ICDIResumedEvent constants). A null
	 * thread means all threads of the process.
	 */
	public void threadResumed( Thread thread, int type )
	{
		if ( thread == null )
		{
			for ( Thread t : getThreadList() )
			{
				t.setState( Thread.ThreadState.STATE_RUNNING );
			}
			fireEvent( new ResumedEvent( this, type ) );
			return;
		}
		thread.setState( Thread.ThreadState.STATE_RUNNING );
		fireEvent( new ResumedEvent( thread, type ) );
	}

	public void threadDied( Thread thread )
	{
		m_threads.remove( thread );
		if ( m_currentThread == thread )
		{
			m_currentThread = m_threads.isEmpty() ? null : m_threads.get( 0 );
		}
		thread.setState( Thread.ThreadState.STATE_TERMINATED );
		thread.dispose();
		fireEvent( new DestroyedEvent( thread ) );
	}

	/**
	 * The threads of the process: the engine's thread list of the machine, each wrapped once.
	 */
	@Override
	public ICDIThread[] getThreads() throws CDIException
	{
		cwdbg.Process p = m_cwProcess;
		if ( p == null || isTerminated() )
		{
			return new ICDIThread[0];
		}
		try
		{
			ThreadSequenceHolder threads = new ThreadSequenceHolder();
			DebugError err = m_session.getCWMachine().GetThreadList( p.GetProcessID(), threads );
			if ( DebugErrorUtils.containsError( err ) )
			{
				DebugErrorUtils.release( err );
				return getThreadList();
			}
			DebugErrorUtils.release( err );
			List<Thread> result = new ArrayList<Thread>();
			for ( ThreadInfo info : threads.value )
			{
				cwdbg.Thread cwThread = p.GetThread( info.threadId, info.threadKind );
				if ( cwThread != null )
				{
					result.add( Thread.getCdtThread( cwThread, this ) );
				}
			}
			return result.toArray( new ICDIThread[result.size()] );
		}
		catch ( SystemException e )
		{
			SystemExceptionUtils.packageToCDIException( e, this );
			return new ICDIThread[0];
		}
	}

	@Override
	public ICDIThread getCurrentThread() throws CDIException
	{
		Thread current = m_currentThread;
		if ( current != null )
		{
			return current;
		}
		ICDIThread[] threads = getThreads();
		return threads.length > 0 ? threads[0] : null;
	}

	// ---------------------------------------------------------------------------------------------
	// Configuration, breakpoints, expressions, registers

	@Override
	public ICDITargetConfiguration getConfiguration()
	{
		return m_configuration;
	}

	public BreakpointManager getBreakpointManager()
	{
		return m_breakpointManager;
	}

	@Override
	public ICDIBreakpoint[] getBreakpoints() throws CDIException
	{
		return m_breakpointManager.getBreakpoints();
	}

	/**
	 * A breakpoint the engine added on its own (a command line, a script): the breakpoint
	 * manager wraps it.
	 */
	public void notifyBreakpointAdded( BreakpointClass cwBkpt )
	{
		m_breakpointManager.notifyBreakpointAdded( cwBkpt );
	}

	// Breakpoints: CDT's debug target installs its breakpoints through these; the breakpoint
	// manager sets them in the engine.

	@Override
	public ICDILineBreakpoint setLineBreakpoint( int type, ICDILineLocation[] locationCandidates, ICDICondition condition, boolean deferred,
			boolean enabled ) throws CDIException
	{
		return m_breakpointManager.setLineBreakpoint( type, locationCandidates, condition, deferred, enabled );
	}

	@Override
	public ICDIFunctionBreakpoint setFunctionBreakpoint( int type, ICDIFunctionLocation location, ICDICondition condition, boolean deferred,
			boolean enabled ) throws CDIException
	{
		return m_breakpointManager.setFunctionBreakpoint( type, location, condition, deferred, enabled );
	}

	@Override
	public ICDIAddressBreakpoint setAddressBreakpoint( int type, ICDIAddressLocation location, ICDICondition condition, boolean deferred,
			boolean enabled ) throws CDIException
	{
		return m_breakpointManager.setAddressBreakpoint( type, location, condition, deferred, enabled );
	}

	@Override
	public ICDIWatchpoint setWatchpoint( int type, int watchType, String expression, String memorySpace, BigInteger range, ICDICondition condition,
			boolean enabled ) throws CDIException
	{
		return m_breakpointManager.setWatchpoint( type, watchType, expression, memorySpace, range, condition, enabled );
	}

	@Override
	public void deleteBreakpoints( ICDIBreakpoint[] breakpoints ) throws CDIException
	{
		m_breakpointManager.deleteBreakpoints( breakpoints );
	}

	@Override
	public ICDICondition createCondition( int ignoreCount, String expression, String[] threadIds )
	{
		return m_breakpointManager.createCondition( ignoreCount, expression, threadIds );
	}

	@Override
	public ICDILineLocation createLineLocation( String file, int line )
	{
		return m_breakpointManager.createLineLocation( file, line );
	}

	@Override
	public ICDIFunctionLocation createFunctionLocation( String file, String function )
	{
		return m_breakpointManager.createFunctionLocation( file, function );
	}

	@Override
	public ICDIAddressLocation createAddressLocation( BigInteger address )
	{
		return m_breakpointManager.createAddressLocation( address );
	}

	@Override
	public ICDIExpression createExpression( String code ) throws CDIException
	{
		return new Expression( this, code );
	}

	/**
	 * The register groups of the executable (DebuggerEngine.GetRegisterGroupCount/Name).
	 */
	@Override
	public synchronized ICDIRegisterGroup[] getRegisterGroups() throws CDIException
	{
		if ( m_registerGroups == null )
		{
			DebuggerEngine de = CWCorbaMgr.getCheckedDebuggerEngineInterface( getCorbaContext() );
			cwdbg.Target cwTarget = getCwdbgHostTarget();
			try
			{
				int count = de.GetRegisterGroupCount( cwTarget );
				List<RegisterGroup> groups = new ArrayList<RegisterGroup>();
				for ( int i = 0; i < count; i++ )
				{
					StringHolder name = new StringHolder();
					DebugError err = de.GetRegisterGroupName( cwTarget, i, name );
					if ( DebugErrorUtils.containsError( err ) )
					{
						DebugErrorUtils.release( err );
						continue;
					}
					DebugErrorUtils.release( err );
					groups.add( new RegisterGroup( this, name.value, i ) );
				}
				m_registerGroups = groups.toArray( new RegisterGroup[groups.size()] );
			}
			catch ( SystemException e )
			{
				SystemExceptionUtils.packageToCDIException( e, this );
				return new ICDIRegisterGroup[0];
			}
			finally
			{
				if ( cwTarget != null )
				{
					cwTarget.Release();
				}
			}
		}
		return m_registerGroups.clone();
	}

	/**
	 * A register object of a descriptor of getRegisterGroups; the caller disposes it.
	 */
	@Override
	public ICDIRegister createRegister( ICDIRegisterDescriptor varDesc ) throws CDIException
	{
		if ( !( varDesc instanceof RegisterDescriptor ) )
		{
			throw new CDIException( CWMessages.ErrVariableDisposed );
		}
		RegisterDescriptor desc = (RegisterDescriptor)varDesc;
		DebuggerEngine de = CWCorbaMgr.getCheckedDebuggerEngineInterface( getCorbaContext() );
		cwdbg.Target cwTarget = getCwdbgHostTarget();
		try
		{
			RegisterHolder reg = new RegisterHolder();
			DebugError err = de.CreateRegister( cwTarget, desc.getCWDescriptor().getCWRegisterDescriptor(), reg );
			DebugErrorUtils.handleDebugError( err );
			return new Register( desc, reg.value );
		}
		catch ( SystemException e )
		{
			SystemExceptionUtils.packageToCDIException( e, this );
			return null;
		}
		finally
		{
			if ( cwTarget != null )
			{
				cwTarget.Release();
			}
		}
	}

	// ---------------------------------------------------------------------------------------------
	// Signals

	private cwdbg.Signal findCwSignal( String name ) throws CDIException
	{
		DebuggerEngine de = CWCorbaMgr.getCheckedDebuggerEngineInterface( getCorbaContext() );
		cwdbg.Target cwTarget = getCwdbgHostTarget();
		try
		{
			for ( cwdbg.Signal s : de.GetSignals( cwTarget ) )
			{
				if ( s.name.equals( name ) )
				{
					return s;
				}
			}
			return null;
		}
		finally
		{
			if ( cwTarget != null )
			{
				cwTarget.Release();
			}
		}
	}

	/**
	 * Gives the engine the signal's new ignore and stop flags.
	 */
	public boolean updateSignal( Signal signal )
	{
		try
		{
			cwdbg.Signal s = findCwSignal( signal.getName() );
			if ( s == null || m_cwProcess == null )
			{
				return false;
			}
			cwdbg.Signal updated = new cwdbg.Signal( s.name, s.description, s.number, signal.isIgnore(), signal.isStopSet() );
			DebugError err = CWCorbaMgr.getCheckedDebuggerEngineInterface( getCorbaContext() ).UpdateSignalForProcess( m_cwProcess, updated );
			boolean ok = !DebugErrorUtils.containsError( err );
			DebugErrorUtils.release( err );
			return ok;
		}
		catch ( CDIException e )
		{
			CWExceptionLogger.log( e );
		}
		catch ( SystemException e )
		{
			SystemExceptionUtils.dropException( e, getCorbaContext() );
		}
		return false;
	}

	/**
	 * Sends the signal to the process.
	 */
	public boolean sendSignal( Signal signal )
	{
		try
		{
			cwdbg.Signal s = findCwSignal( signal.getName() );
			if ( s == null || m_cwProcess == null )
			{
				return false;
			}
			DebugError err = CWCorbaMgr.getCheckedDebuggerEngineInterface( getCorbaContext() ).SendSignalToProcess( m_cwProcess, s.number );
			boolean ok = !DebugErrorUtils.containsError( err );
			DebugErrorUtils.release( err );
			return ok;
		}
		catch ( CDIException e )
		{
			CWExceptionLogger.log( e );
		}
		catch ( SystemException e )
		{
			SystemExceptionUtils.dropException( e, getCorbaContext() );
		}
		return false;
	}

	// ---------------------------------------------------------------------------------------------
	// Console

	public Process getProcess()
	{
		return m_javaProcess;
	}

	/**
	 * The target's program as java.lang.Process (console text arrives through it).
	 */
	public CWProcess getJavaLangProcess()
	{
		return m_javaProcess;
	}

	/**
	 * A line the user typed in the program's console.
	 */
	public void consoleInputReceived( String input ) throws CDIException
	{
		cwdbg.Process p = getCheckedCwProcess();
		try
		{
			DebugError err = CWCorbaMgr.getCheckedDebuggerEngineInterface( getCorbaContext() ).ConsoleInputReceived( p, input );
			DebugErrorUtils.handleDebugError( err );
		}
		catch ( SystemException e )
		{
			SystemExceptionUtils.packageToCDIException( e, this );
		}
	}

	// ---------------------------------------------------------------------------------------------
	// Variables

	/**
	 * The value read last under a variable's unique identifier (to tell when it changes).
	 */
	public String getPreviousValueForCwVariable( String variableId )
	{
		return m_previousValues.get( variableId );
	}

	public void setPreviousValueForCwVariable( String variableId, String value )
	{
		m_previousValues.put( variableId, value );
	}

	/**
	 * Creates the engine variable of a global variable descriptor, bound to the process when there
	 * is one.
	 */
	public cwdbg.Variable createCWGlobalVariable( com.elnerix.cdt.debug.cw.CWVariableDescriptor desc ) throws CDIException
	{
		cwdbg.Target cwTarget = desc.getCwTarget();
		if ( cwTarget == null )
		{
			cwTarget = getCwdbgHostTarget();
		}
		try
		{
			cwdbg.VariableDescriptor cwDesc = new cwdbg.VariableDescriptor( desc.getName(), desc.getQualifiedName(), desc.getScopeID(), desc.getVariableID(), desc.getSize() );
			VariableHolder var = new VariableHolder();
			DebugError err = cwTarget.CreateGlobalVariable( cwDesc, null, var );
			DebugErrorUtils.handleDebugError( err );
			if ( m_cwProcess != null && var.value != null )
			{
				CWCorbaMgr.getCheckedDebuggerEngineInterface( getCorbaContext() ).BindGlobalVariablesToProcess( m_cwProcess, new cwdbg.Variable[] { var.value } );
			}
			return var.value;
		}
		catch ( SystemException e )
		{
			SystemExceptionUtils.packageToCDIException( e, this );
			return null;
		}
		finally
		{
			if ( cwTarget != null )
			{
				cwTarget.Release();
			}
		}
	}

	/**
	 * Records a global variable created from a descriptor, so the engine's change notification
	 * finds it by name (getGlobalVariables).
	 */
	public void registerGlobalVariable( ICDIGlobalVariableDescriptor descriptor, GlobalVariable variable )
	{
		m_globalVariables.addVariable( descriptor, variable );
	}

	public void unregisterGlobalVariable( ICDIGlobalVariable variable )
	{
		m_globalVariables.unregisterVariable( variable );
	}

	/**
	 * The global variables created with the qualified name.
	 */
	public ICDIGlobalVariable[] getGlobalVariables( String qualifiedName )
	{
		return m_globalVariables.getVariables( qualifiedName );
	}

	public void cacheVariableInfo( ICDIGlobalVariable variable, String value, ICDIObjectLocation location )
	{
		m_globalVariables.cacheVariableInfo( variable, value, location );
	}

	public String getCachedVariableValue( ICDIGlobalVariable variable )
	{
		return m_globalVariables.getCachedVariableValue( variable );
	}

	public ICDIObjectLocation getCachedVariableLocation( ICDIGlobalVariable variable )
	{
		return m_globalVariables.getCachedVariableLocation( variable );
	}

	public void uncacheVariableInfo( ICDIGlobalVariable variable )
	{
		m_globalVariables.uncacheVariableInfo( variable );
	}

	/**
	 * Drops the cached values of all global variables (the target ran or its memory changed).
	 */
	public void clearGlobalVariableCache()
	{
		m_globalVariables.clearVariablesInfoCache();
	}

	/**
	 * Drops the cached values of the variables stored in the memory range (global ones here, local
	 * ones in the threads).
	 */
	public void uncacheVariableValuesInMemoryRange( IAddress start, int size )
	{
		m_globalVariables.uncacheVariableValuesInMemoryRange( start, size );
		for ( Thread t : getThreadList() )
		{
			t.uncacheVariableValuesInMemoryRange( start, size );
		}
	}

	// ---------------------------------------------------------------------------------------------
	// Memory

	public MemoryManager getMemoryManager()
	{
		return m_session.getMemoryManager();
	}

	@Override
	public ICDIMemoryBlock createMemoryBlock( String address, int units, int wordSize ) throws CDIException
	{
		return getMemoryManager().createMemoryBlock( this, address, units );
	}

	@Override
	public ICDIMemoryBlock[] getMemoryBlocks() throws CDIException
	{
		return getMemoryManager().getMemoryBlocks( this );
	}

	/**
	 * Tells the views the memory at the addresses of the memory space changed (no block of theirs
	 * shows it).
	 */
	public void fireMemoryChangedEvents( int memSpace, BigInteger[] addresses )
	{
		for ( ICDIMemoryBlock block : getMemoryManager().getMemoryBlocks( this ) )
		{
			if ( block instanceof MemoryBlock && ( (MemoryBlock)block ).overlapsMemSpace( memSpace ) )
			{
				fireEvent( new MemoryChangedEvent( block, addresses ) );
			}
		}
	}

	/** The memory spaces of the executable (Machine.GetMemorySpaceList), read once. */
	private synchronized MemorySpace[] getCwMemorySpaces()
	{
		if ( m_memorySpaces == null )
		{
			m_memorySpaces = new MemorySpace[0];
			cwdbg.Machine machine = m_session.getCWMachine();
			cwdbg.Target cwTarget = getCwdbgHostTarget();
			if ( machine != null && cwTarget != null )
			{
				try
				{
					MemorySpaceSequenceHolder spaces = new MemorySpaceSequenceHolder();
					DebugError err = machine.GetMemorySpaceList( cwTarget, spaces );
					if ( !DebugErrorUtils.containsError( err ) && spaces.value != null )
					{
						m_memorySpaces = spaces.value;
					}
					DebugErrorUtils.release( err );
				}
				catch ( SystemException e )
				{
					SystemExceptionUtils.dropException( e, getCorbaContext() );
				}
			}
			if ( cwTarget != null )
			{
				cwTarget.Release();
			}
		}
		return m_memorySpaces;
	}

	/**
	 * The names of the memory spaces ("p" program, "x" data ...); empty for targets with one
	 * memory.
	 */
	@Override
	public String[] getMemorySpaces()
	{
		MemorySpace[] spaces = getCwMemorySpaces();
		String[] names = new String[spaces.length];
		for ( int i = 0; i < spaces.length; i++ )
		{
			names[i] = spaces[i].name;
		}
		return names;
	}

	/**
	 * The engine's id of a memory space name; -1 when the target has no such space.
	 */
	public int memSpaceNameToNumericID( String name )
	{
		if ( name == null || name.length() == 0 )
		{
			return 0;
		}
		for ( MemorySpace s : getCwMemorySpaces() )
		{
			if ( s.name.equalsIgnoreCase( name ) )
			{
				return s.id;
			}
		}
		return -1;
	}

	/**
	 * The name of a memory space id; "" for the default space or an unknown id.
	 */
	public String numericIDTomemSpaceName( int id )
	{
		for ( MemorySpace s : getCwMemorySpaces() )
		{
			if ( s.id == id )
			{
				return s.name;
			}
		}
		return ""; //$NON-NLS-1$
	}

	/**
	 * Whether two memory spaces are the same memory (equal ids, or either is the default space of
	 * a target without memory spaces).
	 */
	public boolean areMemSpacesOverlapped( int memSpace1, int memSpace2 )
	{
		if ( memSpace1 == memSpace2 )
		{
			return true;
		}
		return getCwMemorySpaces().length == 0;
	}

	/**
	 * Bytes per addressable unit of the memory space (1 for byte addressed memory, 2 for 16-bit
	 * word addressed DSP memory).
	 */
	public int getAddressableSize( int memSpace )
	{
		synchronized ( m_addressableSizes )
		{
			Integer size = m_addressableSizes.get( memSpace );
			if ( size != null )
			{
				return size;
			}
		}
		int size = 1;
		cwdbg.Process p = m_cwProcess;
		DebuggerEngine de = CWCorbaMgr.getDebuggerEngineInterface( getCorbaContext() );
		if ( p != null && de != null )
		{
			try
			{
				size = Math.max( 1, de.GetAddressableSize( p, AddressUtils.getCorbaAddr( BigInteger.ZERO, memSpace ) ) );
				synchronized ( m_addressableSizes )
				{
					m_addressableSizes.put( memSpace, size );
				}
			}
			catch ( SystemException e )
			{
				SystemExceptionUtils.dropException( e, getCorbaContext() );
			}
		}
		return size;
	}

	/**
	 * The address factory of the default memory space.
	 */
	public IAddressFactory2 getAddressFactory()
	{
		return getAddressFactory( 0 );
	}

	/**
	 * The address factory of a memory space: addresses as wide as the executable's pointers.
	 */
	public IAddressFactory2 getAddressFactory( int memSpace )
	{
		synchronized ( m_addressFactories )
		{
			NbitAddressFactory f = m_addressFactories.get( memSpace );
			if ( f == null )
			{
				f = new NbitAddressFactory( getPointerBits(), memSpace );
				m_addressFactories.put( memSpace, f );
			}
			return f;
		}
	}

	private int getPointerBits()
	{
		cwdbg.Target cwTarget = m_fileInfo != null ? m_fileInfo.cwTarget : null;
		if ( cwTarget != null )
		{
			try
			{
				int bytes = cwTarget.GetPointerSize();
				if ( bytes > 0 )
				{
					return bytes * 8;
				}
			}
			catch ( SystemException e )
			{
				SystemExceptionUtils.dropException( e, getCorbaContext() );
			}
		}
		return 32;
	}

	// ---------------------------------------------------------------------------------------------
	// Disassembly

	/**
	 * Drops every disassembly read (the target's code may have changed).
	 */
	public void markDisassemblyCacheDirty()
	{
		synchronized ( m_disassemblyCache )
		{
			m_disassemblyCache.clear();
		}
	}

	/**
	 * Drops the disassembly of the memory space of the address (its code changed).
	 */
	public void markDisassemblyCacheDirty( IAddress address )
	{
		String space = AddressUtils.getMemorySpace( address ) + ":"; //$NON-NLS-1$
		synchronized ( m_disassemblyCache )
		{
			m_disassemblyCache.keySet().removeIf( k -> k.startsWith( space ) );
		}
	}

	/**
	 * The instructions of byteCount bytes of the process's memory from the address.
	 */
	public ICDIInstruction[] getInstructions( IAddress address, int byteCount ) throws CDIException
	{
		return getInstructions( address, byteCount, 0 );
	}

	/**
	 * The instructions of byteCount bytes from the address, disassembled with the engine's option bits.
	 */
	public ICDIInstruction[] getInstructions( IAddress address, int byteCount, int options ) throws CDIException
	{
		String key = AddressUtils.getMemorySpace( address ) + ":" + address.getValue() + "+" + byteCount + "/" + options; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		synchronized ( m_disassemblyCache )
		{
			ICDIInstruction[] cached = m_disassemblyCache.get( key );
			if ( cached != null )
			{
				return cached;
			}
		}
		cwdbg.Process p = getCheckedCwProcess();
		try
		{
			cwdbg.Instruction[] cw = CWCorbaMgr.getCheckedDebuggerEngineInterface( getCorbaContext() ).GetInstructions( p, AddressUtils.getCorbaAddr( address ), byteCount, new DisassemblyOptions( options ) );
			ICDIInstruction[] result = toInstructions( cw );
			synchronized ( m_disassemblyCache )
			{
				m_disassemblyCache.put( key, result );
			}
			return result;
		}
		catch ( SystemException e )
		{
			SystemExceptionUtils.packageToCDIException( e, this );
			return new ICDIInstruction[0];
		}
	}

	@Override
	public ICDIInstruction[] getInstructionsForCode( IAddress address, byte[] code ) throws CDIException
	{
		cwdbg.Target cwTarget = getCwdbgHostTarget();
		try
		{
			Address addr = AddressUtils.getCorbaAddr( address );
			return toInstructions( CWCorbaMgr.getCheckedDebuggerEngineInterface( getCorbaContext() ).GetInstructionsForCode( cwTarget, addr, code, new DisassemblyOptions( 0 ) ) );
		}
		catch ( SystemException e )
		{
			SystemExceptionUtils.packageToCDIException( e, this );
			return new ICDIInstruction[0];
		}
		finally
		{
			if ( cwTarget != null )
			{
				cwTarget.Release();
			}
		}
	}

	private ICDIInstruction[] toInstructions( cwdbg.Instruction[] cw )
	{
		ICDIInstruction[] result = new ICDIInstruction[cw.length];
		for ( int i = 0; i < cw.length; i++ )
		{
			result[i] = new Instruction( this, cw[i] );
		}
		return result;
	}

	// ---------------------------------------------------------------------------------------------
	// Events

	private void fireEvent( ICDIEvent event )
	{
		EventManager em = (EventManager)m_session.getEventManager();
		if ( em != null )
		{
			em.fireEvents( new ICDIEvent[] { event } );
		}
	}
}
