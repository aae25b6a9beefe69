package com.elnerix.cdt.debug.cw.core.cdi.model;

import com.elnerix.cdt.debug.cw.CWCorbaMgr;
import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWHostData;
import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.CWTrace;
import com.elnerix.cdt.debug.cw.ICorbaContext;
import com.elnerix.cdt.debug.cw.core.DebugErrorUtils;
import com.elnerix.cdt.debug.cw.core.SystemExceptionUtils;
import com.elnerix.cdt.debug.cw.core.cdi.EventManager;
import com.elnerix.cdt.debug.cw.core.cdi.Session;
import com.elnerix.cdt.debug.cw.core.cdi.event.CreatedEvent;
import com.elnerix.cdt.debug.cw.core.utils.AddressUtils;

import cwdbg.Address;
import cwdbg.DebugError;
import cwdbg.DebuggerEngine;
import cwdbg.EResumeOperation;
import cwdbg.Frame;

import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.ICDIAddressLocation;
import org.eclipse.cdt.debug.core.cdi.ICDILineLocation;
import org.eclipse.cdt.debug.core.cdi.ICDILocation;
import org.eclipse.cdt.debug.core.cdi.event.ICDIEvent;
import org.eclipse.cdt.debug.core.cdi.model.ICDIDisposable;
import org.eclipse.cdt.debug.core.cdi.model.ICDIExecuteMoveInstructionPointer2;
import org.eclipse.cdt.debug.core.cdi.model.ICDIExecuteResume2;
import org.eclipse.cdt.debug.core.cdi.model.ICDIExecuteStep2;
import org.eclipse.cdt.debug.core.cdi.model.ICDIObjectLocation;
import org.eclipse.cdt.debug.core.cdi.model.ICDISignal;
import org.eclipse.cdt.debug.core.cdi.model.ICDIStackFrame;
import org.eclipse.cdt.debug.core.cdi.model.ICDISteppable;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.cdt.debug.core.cdi.model.ICDIThread;
import org.eclipse.cdt.debug.core.cdi.model.ICDIThread2;
import org.eclipse.cdt.debug.core.cdi.model.ICDIThreadStorage;
import org.eclipse.cdt.debug.core.cdi.model.ICDIThreadStorageDescriptor;
import org.eclipse.cdt.debug.internal.core.model.CThread;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.SystemException;

public class Thread
	implements ICDIThread2, ICDIExecuteMoveInstructionPointer2, ICDIExecuteResume2, ICDIExecuteStep2, ICDISteppable, ICDIDisposable
{
	/**
	 * m_state starts as STATE_UNKNOWN and changes only through setState.
	 */
	enum ThreadState { STATE_UNKNOWN, STATE_TERMINATED, STATE_RUNNING, STATE_SUSPENDED }
	
	public static CWTrace targetTrace = new CWTrace("/debug/trace/vars", "VARS");
	
	/**
	 * Holds a cached value and the location it was read from, so the value can be written back
	 * without looking the location up again. Either part may be null.
	 */
	protected static class RegisterOrVariableInfo
	{
		public String  value;
		public ICDIObjectLocation location;
		public RegisterOrVariableInfo( ) { this( null, null ); }
		public RegisterOrVariableInfo( String val, ICDIObjectLocation loc ) {
			value = val;
			location = loc;
		}
		public String toString() {
			return MessageFormat.format( "RegInfo[val={0};loc={1}]", value, location );
		}
	};

	
	private Target							m_target;
	private cwdbg.Thread					m_cwThread;
	
	private ICDIStackFrame					m_currentFrame;
	private ICDIStackFrame					m_topFrame;
	/**
	 * findStackFrame relies on element 0 being the topmost cached frame, with levels falling by
	 * one per element.
	 */
	List<StackFrame>		m_cachedStackFrames;
	private long							m_tid;
	/**
	 * -1 means no limit has been sent yet, so the first setMaxStackFrames call always reaches the
	 * engine.
	 */
	private int								m_maxStackFrames = -1;
	private Object                          m_maxStackFrameMutex = new int[0];
	
	/** cached local variables */
	private Map<LocalVariable,RegisterOrVariableInfo> m_cachedLocalVariables = new HashMap<LocalVariable, RegisterOrVariableInfo>();
	
	/** The CDT register cache.  It allows CDT to avoid having the values of registers fetched by the debug engine thrown away. */
	private class RegisterCacheMutex
	{
		Map<Register,RegisterOrVariableInfo> m_CDTcache = new HashMap<Register, RegisterOrVariableInfo>();
		Set<Register> m_notifiedByDE = new HashSet<Register>();
	};
    /**
     * This object also serves as the lock for both of its maps. m_notifiedByDE holds the registers
     * whose Changed Event has been queued.
     */
    private RegisterCacheMutex			m_threadRegs = new RegisterCacheMutex();
    private RegistersUpdater			m_regUpdater = new RegistersUpdater( );
	// Values last read for the registers.
	Map<Register, String>				m_lastValueCache = new HashMap<Register, String>( );
    
	
	public Thread( Target target, cwdbg.Thread cwthread )
	{
		m_target = target;
		m_cwThread = cwthread;
		m_tid = cwthread.GetThreadID();
		
		// m_target must be assigned before this point, because resetFrameCache uses it and
		// m_cachedStackFrames stays null until that call.
		target.threadCreated( this );
		resetFrameCache();
	}

	/** called after the Thread's CDI attributes have been fully created.  This is because
	 * the initialization of these objects may use their Java interfaces.
	 * 
	 * @throws CDIException 
	 */
	public void initialize( ) throws CDIException {
		try{
			{	
				// check if CDT thread code wants to see more than the currently selected frame.
				{
					// When CDT shows only one frame, the engine is asked for at most one frame.
					if( CThread.showingOnlyOneFrame( ) )
						setMaxStackFrames( 1 );
				}
			}
		}
		catch( SystemException ex ) {
			SystemExceptionUtils.packageToCDIException( ex, this );
		}
	}

	/** obtains all cached stack frames */
	public StackFrame[] getCachedFrames( ) {
		return m_cachedStackFrames.toArray( new StackFrame[0] );
	}
	
	/**
	 * A new list replaces the old one rather than clearing it, so anything still holding the old
	 * list keeps its frames. The register, global and local variable caches belong to a frame
	 * position and are reset with it.
	 */
	protected final void resetFrameCache( ) {
		m_cachedStackFrames = Collections.synchronizedList( new ArrayList<StackFrame>() );
		clearRegisterCache( );
		m_target.clearGlobalVariableCache( );
		clearLocalVariableCache( );
	}
	
	
	public ICDIStackFrame[] getStackFrames() throws CDIException
	{
		return getStackFrames( 0, getStackFrameCount() - 1 );
	}
	
	protected StackFrame findStackFrame( Locator frameLocation, int level, Address framePtr )
	{
		StackFrame[] frames = getCachedFrames( );
		if( frames.length > 0 )
		{
			/*
			 * Ensure that the index is in range to avoid an array bounds exception.
			 */
			int index = frames[0].getLevel() - level;
			// Cached frames are stored top first with levels falling by one per element, so the
			// cached level-N frame sits at offset (top level - N). With a cached top level of 5,
			// level 3 is at index 2. sameFunction must also match, because a deeper or shallower
			// stack shifts every level.
			if( index >= 0 && index < frames.length && frames[index].sameFunction(frameLocation, level, framePtr) )
				return frames[index];
		}
		return null;
	}
	
	
	/**
	 * Returns the list of stack frame objects specified by the given parameters.
	 * <p>
	 * lowFrame and highFrame specify the range of the frames to return.
	 * lowFrame denotes the first stack frame to return. And the highFrame denotes
	 * the last stack frame to return. lowFrame denotes the current(top) stack frame if
	 * lowFrame equals to zero.
	 * 
	 * @param lowFrame the start frame to return.
	 * @param highFrame the end stack frame to return.
	 * @return the list of stack frames in the thread.
	 * @exception CDIException on failure. Failure reasons include:<br>
	 * <ul>
	 * <li> underlying debugger system failure.
	 * </ul>
	 */
	public ICDIStackFrame[] getStackFrames( int lowFrame, int highFrame ) throws CDIException
	{
		try {
			if( m_target == null || m_target.isTerminated( ) )
				return new ICDIStackFrame[0];
			
			assert( lowFrame >= 0 && highFrame >= 0 );
			cwdbg.Thread thread = getCwdbgThread( );
			
			int cwFrameCount = thread.GetFrameCount( );
			// highFrame is clamped to the deepest existing frame, so asking for more frames than
			// exist returns only the ones present.
			highFrame = Math.min( cwFrameCount - 1, highFrame );
			
			// With no engine frames, highFrame becomes -1 here and an empty array results.
			// getStackFrames() reaches this case when the count is 0.
			if( lowFrame > highFrame )
			{
				assert( false );
				return new ICDIStackFrame[0];
			}

			StackFrame[] frames = new StackFrame[ highFrame - lowFrame + 1 ];
			// Engine frame indices are shorts, so both bounds must fit in 16 bits.
			assert( lowFrame == (short) lowFrame && highFrame == (short) highFrame );
			
			// Frames are looked up in the cache only until the first miss. That miss empties the
			// caches once, and every later frame of this call is built new.
			boolean checkCache = true;
			for( int i = lowFrame; i <= highFrame; ++i )
			{
				// Note the cwFrameIndex is numbered from the bottom of the stack
				short cwFrameIndex = (short) (cwFrameCount - 1 - i);
				assert( cwFrameIndex >= 0 );
				Frame cwFrame = thread.GetFrame( cwFrameIndex );
				assert( cwFrame.loc != null );

				/* C++ function names include the arguments in them, which isn't wanted */
				String function = cwFrame.loc.function;
				// Only an empty trailing "()" is stripped: "foo()" becomes "foo", while "foo(int)"
				// is kept as is.
				if( function.endsWith("()") )
					function = function.substring( 0, function.length() - 2 );
				
				// The engine numbers lines from 0 and the Locator from 1, so engine line 9 becomes
				// line 10 here. RunToLine and ChangePCToLine subtract the 1 again.
				Locator locator = new Locator( cwFrame.loc.file,
											  function,
											  cwFrame.loc.lineno + 1, /* debug engine numbers lines from 0 */
											  AddressUtils.getAddress( cwFrame.loc.addr, m_target ) );

				// Levels count up from the bottom of the stack, so the top frame has the highest
				// level. With 5 engine frames, i = 0 gives cwFrameIndex 4 and level 5, and i = 4
				// gives cwFrameIndex 0 and level 1.
				int level = cwFrameIndex + 1;
				StackFrame cachedFrame = null;
				if( checkCache )
					cachedFrame = findStackFrame( locator, level, cwFrame.framePtr );
				if( cachedFrame == null )
				{
					frames[i - lowFrame] = new StackFrame( locator, this, thread, level, cwFrame );
					if( checkCache ) {
						/*
						 * this is the first one we needed to create, so the above returning null is
						 * valid for the previous ones too.  This trick is done so that we can delay
						 * clearing local variable information until it is favorable to do so in that
						 * the state of the debug engine won't change between when the information is
						 * cleared and when they are fetched again at the new position.
						 */
						checkCache = false;
						// The reset happens here, just before the first new frame is added, so the
						// register and variable caches are cleared only when the stack has
						// actually changed. Frames taken from the cache before this point are not
						// copied into the new list.
						resetFrameCache();
					}
					m_cachedStackFrames.add(frames[i - lowFrame]);
				}
				else
				{
					cachedFrame.setLocation( locator );
					frames[i - lowFrame] = cachedFrame;
				}
			}
			m_topFrame = frames[0];
			return frames;
		}
		catch( SystemException ex )
		{
			SystemExceptionUtils.packageToCDIException( ex, this );
		}
		return new ICDIStackFrame[]{};
	}

	/**
	 * Returns the current number of stack frames in this thread.
	 * 
	 * @return int number of stack frames.
	 * @exception CDIException on failure. Failure reasons include:<br>
	 * <ul>
	 * <li> underlying debugger system failure.
	 * <li> The program does not exist.
	 * <li> no symbols loaded.
	 * </ul>
	 */
	public int getStackFrameCount() throws CDIException
	{
		try
		{
			return getCwdbgThread().GetFrameCount();
		}
		catch( SystemException ex )
		{
			SystemExceptionUtils.packageToCDIException( ex, this );
		}
		return 0;
	}

	/**
	 * Sets the current stack frame to the frame specified.
	 * 
	 * @param current
	 *            in stack frame object.
	 * @exception CDIException
	 *                on failure.
	 */
	public void setCurrentStackFrame( ICDIStackFrame current ) throws CDIException
	{
		m_currentFrame = current;
	}
	
	/**
	 * Not supported.
	 * 
	 * @param frame
	 * @param doUpdate
	 */
	public void setCurrentStackFrame( ICDIStackFrame frame, boolean doUpdate ) throws CDIException
	{
		assert( false );
	}
	
	public ICDIStackFrame getTopFrame( ) throws CDIException {
		return m_topFrame;
	}

	/**
	 * Returns the current stack frame of this thread.
	 * 
	 * @return ICDIStackFrame current stack
	 * @exception CDIException
	 *                on failure. Failure reasons include:
	 * <ul>
	 * <li> underlying debugger system failure.
	 * <li> stack frame does not in this thread.
	 * <li> this thread has no current stack frame because it has no stack frames.
	 * </ul>
	 */

	
	public ICDIStackFrame getCurrentStackFrame() throws CDIException
	{
		// The current frame falls back to the top frame from the last getStackFrames call. It is
		// null if no frames have been fetched yet.
		if(m_currentFrame == null && m_topFrame != null)
			m_currentFrame = m_topFrame;
		return m_currentFrame;
	}

	public ThreadState getState( ) {
		return m_state;
	}
	
	public void setState( ThreadState threadState ) {
		m_state = threadState;
	}
	
	/** asks the debug engine whether this thread is suspended */
	public boolean isSuspended(){
		// Returns false both when the thread has terminated and when the engine call fails.
		try
		{
			return getCwdbgThread().IsSuspended();
		}
		catch( SystemException ex )
		{
			SystemExceptionUtils.dropException( ex, this );
		}
		catch (CDIException e)
		{
			/* then the thread is already terminated */
		}
		return false;
	}

	/**
	 * Resumes/continues the execution of this thread.
	 * 
	 * @exception CDIException on failure. Failure reasons include:<br>
	 * <ul>
	 * <li> underlying debugger system failure.
	 * </ul>
	 */
	public void resume() throws CDIException
	{
		resume( false );
	}

	/**
	 * Suspends the execution of this thread.
	 * 
	 * @exception CDIException on failure. Failure reasons include:<br>
	 * <ul>
	 * <li> underlying debugger system failure.
	 * </ul>
	 */
	public void suspend() throws CDIException
	{
		try
		{
			DebugError cwErr = getCwdbgThread().Suspend();
			// Any returned DebugError counts as failure here, not just one that contains an error.
			if( cwErr != null )
			{
				cwErr.Release();
				throw new CDIException( CWMessages.ErrUnableToStopThread);
			}
		}
		catch( SystemException ex )
		{
			SystemExceptionUtils.packageToCDIException( ex, this );
		}
	}
	
	/**
	 * operation: 0 resume, 1 step over, 2 step into, 3 step over instruction,
	 * 4 step into instruction, 5 step return
	 */
	private void doStep( int operation )
		throws CDIException
	{
		try
		{
			// Pending register fetches are cancelled before the thread runs, so none completes
			// against the state being left.
			cancelUpdates( );
			
			DebuggerEngine de = CWCorbaMgr.getCheckedDebuggerEngineInterface(getCorbaContext());
			EResumeOperation cwOperation;
			// The int codes match the javadoc above. An unknown code returns without any engine
			// call and without an exception.
			switch( operation )
			{
			case 2:
				cwOperation = EResumeOperation.STEP_INTO;
				break;
			case 1:
				cwOperation = EResumeOperation.STEP_OVER;
				break;
			case 4:
				cwOperation = EResumeOperation.STEP_INTO_INSTR;
				break;
			case 3:
				cwOperation = EResumeOperation.STEP_OVER_INSTR;
				break;
			case 5:
				cwOperation = EResumeOperation.STEP_RETURN;
				break;
			case 0:
				cwOperation = EResumeOperation.CONTINUE;
				break;
			default:
				assert( false ); /* not supported */
				return;
			}
				
			// With no engine thread, no request is sent and the failure path below throws.
			DebugError cwErr = m_cwThread == null ? null
			        : de.ResumeThread( m_cwThread, cwOperation );
			if( m_cwThread == null || DebugErrorUtils.containsError( cwErr )) 
			{
				DebugErrorUtils.release( cwErr );

				final String errorMessage;
				// Only code 0 (continue) reports a resume failure; every other code reports a step
				// failure.
				if( operation == 0 )
					errorMessage = CWMessages.ErrResumeOperationFailed;
				else
					errorMessage = CWMessages.ErrStepOperationFailed;
				
				throw new CDIException( errorMessage );
			}
			DebugErrorUtils.release( cwErr );
		}
		catch( SystemException ex )
		{
			SystemExceptionUtils.packageToCDIException( ex, this );
		}
	}
	
	/**
	 * Steps to the end of this current stack frame.
	 * 
	 * @exception CDIException on failure. Failure reasons include:<br>
	 * <ul>
	 * <li> underlying debugger system failure.
	 * </ul>
	 */
	public void stepReturn() throws CDIException {
		doStep( 5 );
	}

	/**
	 * Steps one source line in this thread. This function will step over any
	 * function calls.
	 * 
	 * @exception CDIException on failure. Failure reasons include:<br>
	 * <ul>
	 * <li> underlying debugger system failure.
	 * </ul>
	 */
	public void stepOver() throws CDIException
	{
		doStep( 1 );
	}

	/**
	 * Steps one source line in this thread. This function will step into any
	 * function calls.
	 * 
	 * @exception CDIException on failure. Failure reasons include:<br>
	 * <ul>
	 * <li> underlying debugger system failure.
	 * </ul>
	 */
	public void stepInto() throws CDIException
	{
		doStep( 2 );
	}

	/**
	 * Steps one assembly-level instruction in this thread. This function will
	 * step over any function calls.
	 * 
	 * @exception CDIException
	 *                on failure. Failure reasons include:
	 * <br>
	 * <ul>
	 * <li> underlying debugger system failure.
	 * </ul>
	 */
	public void stepOverInstruction() throws CDIException
	{
		doStep( 3 );
	}

	/**
	 * Steps one assembly-level instruction in this thread. This function will
	 * step into any function calls.
	 * 
	 * @exception CDIException
	 *                on failure. Failure reasons include:
	 * <br>
	 * <ul>
	 * <li> underlying debugger system failure.
	 * </ul>
	 */
	public void stepIntoInstruction() throws CDIException
	{
		doStep( 4 );
	}

	public void runUntil(ICDILocation location) throws CDIException {
		assert( false );
		
	}

	public void jump(ICDILocation location) throws CDIException {
		assert( false );
		
	}

	public void move( ICDILocation[] locationCandidates ) throws CDIException
	{
		jump( locationCandidates, false );
		Target target = (Target) getTarget( );
		Session session = (Session) target.getSession( );
		// fire the change location event
		session.fireChangedEvent( this );
	}
	
	public void move( ICDILocation location ) throws CDIException
	{
		move( new ICDILocation[] { location } );
	}

	public void signal() throws CDIException
	{
		// Calls to signal() will not be supported
		assert( false );
	}

	public void signal(ICDISignal signal) throws CDIException
	{
		// Calls to signal() will not be supported
		assert( false );
	}

	/**
	 * Identity comparison. This overloads, and does not override, Object.equals.
	 */
	public boolean equals( ICDIThread thread )
	{
		if( this == thread )
			return true;
		return false;
	}

	public ICDITarget getTarget()
	{
		return m_target;
	}

	/**
	 * Synchronized so that two callers for the same engine thread cannot both miss the host-data
	 * lookup and create two wrappers.
	 */
	public static synchronized Thread getCdtThread( cwdbg.Thread cwthread, Target target )
	{
		Object threadObj = CWHostData.extractObject( target.getCorbaContext(), cwthread );
		if( threadObj != null )
			return (Thread)threadObj;
		Thread cdtThread = new Thread( target, cwthread );
		// A failed initialize is only logged; the thread is still registered and announced.
		try {
			cdtThread.initialize( );
		}
		catch( CDIException ex ) {
			CWExceptionLogger.log( ex );
		}
		// Host data is stored before the CreatedEvent is fired, so listeners that look the thread
		// up find this same object.
		cwthread.SetHostData( CWHostData.createHostData( target.getCorbaContext(), cdtThread ) );
		ICDIEvent[] events = new CreatedEvent[] { new CreatedEvent( cdtThread ) };
		((EventManager)target.getSession().getEventManager()).fireEvents( events );
		
		return cdtThread;
	}
	
	public static Thread getThread( ICorbaContext c, cwdbg.Thread cwThread )
	{
		Thread thread = getThreadForCwThread( c, cwThread );
		if( thread != null )
			return thread;
			
		cwdbg.Process cwProcess = cwThread.GetProcess();
		Target target = Target.getTargetForcwProcess( c, cwProcess );
		
		thread = getCdtThread( cwThread, target );
	                
		return thread;
	}
	
	/** obtains the CDT representation of the thread stored in the host data of the debug engine thread */
	public static Thread getThreadForCwThread( ICorbaContext c, cwdbg.Thread cwThread )
	{
		Object obj = null;
		obj = CWHostData.extractObject( c, cwThread );

		if( obj instanceof Thread )
		{
			Thread target = (Thread) obj;
			return target;
		}
		else
			CWExceptionLogger.logAssert( obj == null, "unexpected object in host data of thread" );
		
		return null;
	}
	
	public String toString()
	{
		String id;
		// On bareboard sessions the id is shown in hex: tid 255 gives "ID: 0xff", otherwise "ID:
		// 255".
		if(m_target != null && ((Session)m_target.getSession()).isBareboard())
			id = "0x" + Long.toString(m_tid, 16);
		else
			id = Long.toString(m_tid);

		return "ID: " + id;
	}
	
	/***
	 * Evaluate an expression within the context of the given stack frame.
	 * 
	 * @param frame 
	 * @param expressionText 
	 * @return String - the expression result
	 */
	public String evaluateExpressionToString( ICDIStackFrame frame, String expressionText ) throws CDIException {
		String expressionString = "";
		try
		{
			// A null frame means the current frame; with no current frame, or no engine thread,
			// the result is an empty string.
			if( frame == null )
			{
				if( m_currentFrame == null )
					return "";
				frame = m_currentFrame;
			}

			if( m_cwThread == null )
				return "";
						
			// Translate the frame number into a form CWMI will understand.
			short stackIndex = (short)(frame.getLevel() - 1);
			StringHolder result = new StringHolder();
			
			// stackIndex undoes the level numbering of getStackFrames: a frame at level 5 is
			// engine index 4.
			DebugError cwErr = m_cwThread.EvaluateExpression( expressionText, stackIndex, result );
			expressionString = result.value;
			if( DebugErrorUtils.containsError( cwErr ) )
			{
				int errcode = DebugErrorUtils.getDEFirstErrorCode( cwErr );
				if( errcode == 101107 || errcode == 101122 )
				{
					/* these error codes get a generic text instead of the debug engine's message */
					expressionString = "No value available";
				}
				else
				{
					expressionString = DebugErrorUtils.getDEErrorMessage( cwErr );
				}
			}
			DebugErrorUtils.release( cwErr );
		}
		catch( SystemException ex ) {
			SystemExceptionUtils.packageToCDIException( ex, this );
		} 
		return expressionString;
	}
	
	public cwdbg.Thread getCwdbgThread( ) throws CDIException {
		// The field is copied first, and the copy is what gets returned. A process of null also
		// counts as terminated.
		cwdbg.Thread thread = m_cwThread;
		/*
		 * This is an optimistic attempt to catch state where there is still a reference to this
		 * debug engine object but where it's not valid anymore because things are clearly
		 * shutting down.
		 */
		if( thread == null || m_target == null || m_cwThread == null ||
				m_target.getCwdbgProcess( ) == null )
		{
			throw new CDIException( CWMessages.ThreadAlreadyTerminated );
		}
		return thread;
	}

	/* ICDIExecuteStep2 Functions */
	public void stepOver( int count ) throws CDIException {
		// Only single steps are supported; any other count throws before the thread moves.
		if( count != 1 )
			throw new CDIException( CWMessages.StepCountError );
		stepOver( );
	}
	
	public void stepOverInstruction( int count ) throws CDIException {
		if( count != 1 )
			throw new CDIException( CWMessages.StepCountError );
		stepOverInstruction( );
	}
	
	public void stepInto( int count ) throws CDIException {
		if( count != 1 )
			throw new CDIException( CWMessages.StepCountError );
		stepInto( );
	}
	
	public void stepIntoInstruction( int count ) throws CDIException {
		if( count != 1 )
			throw new CDIException( CWMessages.StepCountError );
		stepIntoInstruction( );
	}
	
	public void stepUntil(ICDILocation location) throws CDIException {
		stepUntil( new ICDILocation[]{ location } );
	}
	
	public void stepUntil( ICDILocation[] locationCandidates ) throws CDIException
	{
		try
		{
			/*
			 * note: locationCandidates is assumed to be non-null and to have at least
			 * one entry.
			 */
			if( locationCandidates[0] instanceof ICDILineLocation )
			{
				String fileName = null;
				// With several candidates, the file is the first one for which the engine finds a
				// target. If none matches, the last candidate's file is used. The line number
				// always comes from candidates[0], whichever file is chosen.
				if( locationCandidates.length > 1 )
				{
					/* use the file of the first candidate that belongs to a debug engine target */
					DebuggerEngine de = CWCorbaMgr.getCheckedDebuggerEngineInterface( getCorbaContext() );

					for( ICDILocation locationCandidate : locationCandidates )
					{
						ICDILineLocation llocationCandidate = (ICDILineLocation) locationCandidate;
						fileName = llocationCandidate.getFile( );
						cwdbg.Target cwTarget =
								de.GetTargetForSourceFile( getCwdbgThread().GetProcess(), new StringHolder(fileName) );
						if( cwTarget != null )
						{
							cwTarget.Release( );
							break;
						}
					}
				}
				else
				{
					fileName = ((ICDILineLocation)locationCandidates[0]).getFile( );
				}

				// The run request and the threadResumed report are done under this thread's
				// monitor, so the two happen together.
				synchronized( this )
				{
					// The line is converted back to the engine's 0-based numbering: CDT line 10
					// becomes 9.
					DebugError cwErr = getCwdbgThread().RunToLine( fileName,
																  ((ICDILineLocation)locationCandidates[0]).getLineNumber() - 1 );
					// A DebugError that cwerrToCdiException maps to null does not stop the call,
					// and the thread is still reported as resumed.
					if( cwErr != null )
					{
						CDIException cdiexc = CWCorbaMgr.cwerrToCdiException( cwErr );
						cwErr.Release();
						if( cdiexc != null )
							throw cdiexc;
					}
					((Target)getTarget()).threadResumed( this, 0 );
				}
			}
			else if( locationCandidates[0] instanceof ICDIAddressLocation )
			{
				CWExceptionLogger.logAssert( locationCandidates.length == 1, "only line locations can have multiple candidates." );
				AddressLocation alocation = (AddressLocation) locationCandidates[0];
				synchronized( this )
				{
					DebugError cwErr = getCwdbgThread().RunToAddress( AddressUtils.getCorbaAddr( alocation.getIAddress() ) );
					if( cwErr != null )
					{
						CDIException cdiexc = CWCorbaMgr.cwerrToCdiException( cwErr );
						cwErr.Release();
						if( cdiexc != null )
							throw cdiexc;
					}
					((Target)getTarget()).threadResumed( this, 0 );
				}
			}
			else
			{
				assert( false );
			}
		}
		catch( SystemException ex )
		{
			SystemExceptionUtils.packageToCDIException( ex, this );
		}
	}

	public void resume(boolean passSignal) throws CDIException {
		doStep( 0 );
	    // Note: passSignal is ignored
	}

	public void resume(ICDILocation location) throws CDIException {
		resume( new ICDILocation[]{ location } );
	}

	public void resume( ICDILocation[] locationCandidates ) throws CDIException {
		jump( locationCandidates, true );
	}
	
	private void jump( ICDILocation[] locationCandidates, boolean shouldResume ) throws CDIException
	{
		try
		{
			/*
			 * note: locationCandidates is assumed to be non-null and to have at least
			 * one entry.
			 */
			if( locationCandidates[0] instanceof ICDILineLocation )
			{
				String fileName = null;
				// Candidate selection works as in stepUntil. The file can come from any candidate,
				// but the line number always comes from candidates[0].
				if( locationCandidates.length > 1 )
				{
					/* use the file of the first candidate that belongs to a debug engine target */
					DebuggerEngine de = CWCorbaMgr.getCheckedDebuggerEngineInterface( getCorbaContext() );

					for( ICDILocation locationCandidate : locationCandidates )
					{
						ICDILineLocation llocationCandidate = (ICDILineLocation) locationCandidate;
						fileName = llocationCandidate.getFile( );
						cwdbg.Target cwTarget =
								de.GetTargetForSourceFile( getCwdbgThread().GetProcess(), new StringHolder(fileName) );
						if( cwTarget != null )
						{
							cwTarget.Release( );
							break;
						}
					}
				}
				else
				{
					fileName = ((ICDILineLocation)locationCandidates[0]).getFile( );
				}

				// The line is converted back to the engine's 0-based numbering, as in stepUntil.
				DebugError cwErr = getCwdbgThread().ChangePCToLine( fileName,
															  ((ICDILineLocation)locationCandidates[0]).getLineNumber() - 1 );
				if( cwErr != null )
				{
					cwErr.Release( );
					throw new CDIException( CWMessages.ErrChangingPC );
				}
				// The PC is changed before any resume. move passes false and fires a changed event
				// instead; resume(ICDILocation[]) passes true.
				if( shouldResume )
					resume( false );
			}
			else if( locationCandidates[0] instanceof ICDIAddressLocation )
			{
				CWExceptionLogger.logAssert( locationCandidates.length == 1, "only line locations can have multiple candidates." );
				ICDIAddressLocation alocation = (ICDIAddressLocation) locationCandidates[0];
				DebugError cwErr = getCwdbgThread().ChangePCToAddress( AddressUtils.getCorbaAddr( alocation.getAddress(), 0xFFF ) );
				if( cwErr != null )
				{
					cwErr.Release( );
					throw new CDIException( CWMessages.ErrChangingPC );
				}
				if( shouldResume )
					resume( false );
			}
			else
			{
				assert( false );
			}
		}
		catch( SystemException ex )
		{
			SystemExceptionUtils.packageToCDIException( ex, this );
		}
	}
	
	public void resume(ICDISignal signal) throws CDIException {
		assert( false );
	}

	public ICDIThreadStorageDescriptor[] getThreadStorageDescriptors() throws CDIException {
		assert( false );
		return new ICDIThreadStorageDescriptor[ 0 ];
	}

	public ICDIThreadStorage createThreadStorage(ICDIThreadStorageDescriptor varDesc) throws CDIException {
		assert( false );
		return null;
	}
	
	ICorbaContext getCorbaContext( )
	{
		return m_target == null ? null : m_target.getCorbaContext( );
	}

	/** this value shall be persisted only like Threads are persisted (e.g. no persistence at all) */
	public void cacheRegisterValue( Register register, String value, ICDIStackFrame context )
	{
		CWExceptionLogger.logAssert( value != null, "Caching null register value" );
		boolean found = true;
		String oldValue = null;
		RegisterOrVariableInfo info;
		synchronized( m_threadRegs )
		{
			info = m_threadRegs.m_CDTcache.get( register );
			if( info == null )
			{
				info = new RegisterOrVariableInfo( );
				m_threadRegs.m_CDTcache.put( register, info );
				found = false;
			}
			oldValue = info.value;
			info.value = value;
		}
		if( targetTrace.getLoggingEnabled() )
			targetTrace.log( MessageFormat.format( "{0} value: entryfound={1}; oldval = {2}; newVal = {3}",
					register, Boolean.valueOf( found ), oldValue, info ) );
			
		// Location lookup runs outside the lock. If it fails, the error is logged and the new
		// value stays cached without a location.
		try {
			CObjectLocation location = (CObjectLocation)register.getLocation( context );
			if( location != null ) {
				info.location = location;
				if( targetTrace.getLoggingEnabled() )
					targetTrace.log( register + " - location in val=" + info );
			}
		} catch (CDIException e) {
			CWExceptionLogger.log( e );
		} catch( NumberFormatException e ) {
			CWExceptionLogger.log( e );
		}
	}

	/**
	 * Cache the object location used for retrieving the value of the register. This information allows
	 * changing the state of the register without having to lookup the location for it again.
	 * @param register The register.
	 * @param location The non-null location.
	 */
	public void cacheRegisterLocation( Register register, ICDIObjectLocation location )
	{
		CWExceptionLogger.logAssert( location != null, "Caching null register location" );
		boolean found = true;
		RegisterOrVariableInfo info;
		synchronized( m_threadRegs )
		{
			info =  m_threadRegs.m_CDTcache.get( register );
			if( info == null )
			{
				info = new RegisterOrVariableInfo( );
				m_threadRegs.m_CDTcache.put( register, info );
				found = false;
			}
			info.location = location;
		}
		if( targetTrace.getLoggingEnabled() )
			targetTrace.log( MessageFormat.format( "{0} location: found={1}; val = {2}",
											register, Boolean.valueOf( found ), info ) );
		
	}
	
	/** called when the Changed Event is to be queued so that the last fetched state can be preserved */
	public void changedEventFired( Register register )
	{
		synchronized( m_threadRegs )
		{
			// The flag stays set until clearChangedEventState removes it; clearing the register
			// cache does not reset it.
			m_threadRegs.m_notifiedByDE.add( register );
		}
		if( targetTrace.getLoggingEnabled() )
			targetTrace.log( register.toString() );
	}
	
	/** whether a Changed Event was fired for the register */
	public boolean wasChangeEventFired( Register register )
	{
		boolean result;
		synchronized( m_threadRegs )
		{
			result = m_threadRegs.m_notifiedByDE.contains( register );
		}
		if( targetTrace.getLoggingEnabled() )
			targetTrace.log( register + " fired before " + result );
		return result;
	}
	
	/** clears a flag that is set on receiving Changed Events */
	public void clearChangedEventState( Register register )
	{
		synchronized( m_threadRegs )
		{
			m_threadRegs.m_notifiedByDE.remove( register );
		}
		if( targetTrace.getLoggingEnabled() )
			targetTrace.log( register.toString() );
	}
	
	public String getCachedRegisterValue( Register register )
	{
		RegisterOrVariableInfo info;
		synchronized( m_threadRegs )
		{
			info =  m_threadRegs.m_CDTcache.get( register );
		}
		if( targetTrace.getLoggingEnabled() )
			targetTrace.log( register.toString() + "=" + info );
		// null means the register has no cache entry or no cached value.
		return info != null ? info.value : null;
	}
	
	public ICDIObjectLocation getRegisterLocation( Register register ) {
		RegisterOrVariableInfo info;
		synchronized( m_threadRegs )
		{
			info =  m_threadRegs.m_CDTcache.get( register );
		}
		if( targetTrace.getLoggingEnabled() )
			targetTrace.log( register + "=" + info );
		return info != null ? info.location : null;
	}
	
	/**
	 * Loops through all registers in the cache until one is found with the given location.
	 * @param location The location, must be a CObjectLocation and must be a register.
	 * @return The register or null if not found.
	 */
	public Register getCachedRegisterByLocation( CObjectLocation location )
	{
		synchronized( m_threadRegs )
		{
			// HashMap order is unspecified, so if several registers share a location, which one is
			// returned is arbitrary.
			for (Entry<Register, RegisterOrVariableInfo> entry : m_threadRegs.m_CDTcache.entrySet()) {
				if (location.equals(entry.getValue().location))
					return entry.getKey();
			}
		}
		return null;
	}
	
	/**
	 * Save the last known value for a register.
	 * @param register
	 * @param value
	 */
	public void setLastRegisterValue( Register register, String value )
	{
		assert( value != null );
		// Last values use their own lock and survive clearRegisterCache; only cleanup empties
		// them.
		synchronized( m_lastValueCache )
		{
			m_lastValueCache.put( register, value );
		}
		if( targetTrace.getLoggingEnabled() )
			targetTrace.log( register + "=" + value );
	}

	/**
	 * Get the last known value of a register, or null if there is none.
	 * @param register
	 * @return
	 */
	public String getLastRegisterValue( Register register )
	{
		String result;
		synchronized( m_lastValueCache )
		{
			result = m_lastValueCache.get( register );
		}
		if( targetTrace.getLoggingEnabled() )
			targetTrace.log( register + "=" + result );
		return result;
	}

	public void uncacheRegister( Register register ) {
		RegisterOrVariableInfo info;
		synchronized( m_threadRegs )
		{
			info = m_threadRegs.m_CDTcache.remove( register );
		}
		if( targetTrace.getLoggingEnabled() )
			targetTrace.log( register + ": info=" + info );
	}

	/**
	 * remove all the cached register values.
	 * @return List< Register > Returns list of removed entries.
	 */
	public List<Register> clearRegisterCache( )
	{
		List<Register> uncachedRegisters = new ArrayList<Register>( m_threadRegs.m_CDTcache.size() );
		// The removed keys are returned so that callers such as updateAllRegisters can fetch
		// exactly those registers again.
		synchronized( m_threadRegs )
		{
			uncachedRegisters.addAll( m_threadRegs.m_CDTcache.keySet() );
			m_threadRegs.m_CDTcache.clear( );
		}
		
		if( targetTrace.getLoggingEnabled() )
			targetTrace.log( uncachedRegisters.toString( ) );

		return uncachedRegisters;
	}
	
	/**
	 * Clears the CDT register cache and initiates a fetch of the registers that were cached.
	 */
	public void updateAllRegisters( )
	{
		getRegistersUpdater( ).updateRegisters( clearRegisterCache( ) );
	}

	public void updateRegisters( RegisterDescriptor descr )
	{
		if( descr == null )
			return;
		Register[] regs = descr.getRegisterInstances( );
		synchronized( m_threadRegs )
		{
			// uncacheRegister takes the same monitor again, which Java permits because the lock is
			// reentrant.
			for( Register reg : regs )
				uncacheRegister( reg );
		}
		getRegistersUpdater( ).updateRegisters( Arrays.asList( regs ) );
	}

	public List<Register> updateRegistersInMemoryRange( IAddress addrStart, int size )
	{
		IAddress addrEnd = addrStart.add( size );
		List<Register> uncachedRegisters = new ArrayList<Register>( );
		synchronized( m_threadRegs )
		{
			for( Iterator<Entry<Register, RegisterOrVariableInfo>> it = m_threadRegs.m_CDTcache.entrySet().iterator(); it.hasNext( ); )
			{
				Entry<Register,RegisterOrVariableInfo> e = it.next();
				CObjectLocation loc = (CObjectLocation) e.getValue().location;
				if( loc != null &&
					loc.isMemoryLocation() && AddressUtils.sameMemorySpaces( loc.getMemoryAddress(), addrStart ) )
				{
					IAddress locStart = loc.getMemoryAddress();
					// The entry is dropped when [locStart, locStart + sizeof) overlaps [addrStart,
					// addrEnd). With addrStart 0x100 and size 4 (end 0x104), a 4-byte register at
					// 0x102 (end 0x106) is dropped. One at 0x104 is kept by this test, and one at
					// 0xFC (end 0x100) is kept by the next.
					if( locStart.compareTo( addrEnd ) >= 0 )
						continue;
					Register reg = e.getKey( );
					try {
						// If sizeof fails, the error is logged and the register stays cached.
						IAddress locEnd = locStart.add( BigInteger.valueOf( reg.sizeof() ) );
						if( addrStart.compareTo( locEnd ) >= 0 )
							continue;
						uncachedRegisters.add( reg );
						it.remove( );
					} catch (CDIException ex) {
						CWExceptionLogger.log( ex );
					}
				}
			}
		}
		if( targetTrace.getLoggingEnabled() )
			targetTrace.log( MessageFormat.format( "Range [{0},+{1}]{2}",
					addrStart.toHexAddressString(), Integer.valueOf( size ), uncachedRegisters.toString() ) );
		// Only the registers removed above are fetched again, and the list is also returned to the
		// caller.
		getRegistersUpdater().updateRegisters( uncachedRegisters );
		return uncachedRegisters;
	}
	
	public final RegistersUpdater getRegistersUpdater( )
	{
		return m_regUpdater;
	}

	public void cancelUpdates( ) {
		getRegistersUpdater( ).cancel( );
	}

	public boolean canStep()
	{
		try {
	            // Returns false without asking the engine once the target has terminated or the
	            // engine thread is gone.
	            if( m_target == null || m_target.isTerminated( ) || m_cwThread == null )
	                return false;
		return m_cwThread.CanStep();
		}
		catch( SystemException ex )
		{
			SystemExceptionUtils.dropException( ex, this );
		}
		/* disposed or canceled */
		return false;
	}

    /**
     * Cancels pending register updates and clears the register, variable,
     * last value and frame caches of this thread.
     */
    void cleanup() {
        // Updates are cancelled first so that no fetch refills the caches after they are cleared.
        cancelUpdates( );
        clearRegisterCache( );
        
        clearLocalVariableCache( );
        synchronized( m_lastValueCache )
        {
            m_lastValueCache.clear( );
        }        
    	resetFrameCache();
    }

    private ThreadState m_state = ThreadState.STATE_UNKNOWN;

	/** dispose() is called when the Thread is terminating so that there is no fragment where a pending
	 *  register fetch has invalid state to use.
	 */
	@Override
	public void dispose( ) {
		// Only pending register fetches are cancelled; the caches are left as they are.
		m_regUpdater.cancel();
	}
	
	public void setMaxStackFrames( int count ) throws CDIException {
		try {
			// A count of 0 is rejected with an unchecked IllegalArgumentException, not a
			// CDIException.
			if( count == 0 )
				throw new IllegalArgumentException( );
			synchronized( m_maxStackFrameMutex )
			{
				// The engine is called only when the limit actually changes.
				if( count != m_maxStackFrames ) {
					getCwdbgThread().SetMaxStackFrames( count );
					m_maxStackFrames = count;
				}
			}
		} catch( SystemException ex ) {
			SystemExceptionUtils.packageToCDIException( ex, this );
		}
	}
	
	/**
	 * Returns the debug engine's id of this thread.
	 */
	public long getThreadID( ) {
		return m_tid;
	}
	
	public void cacheVariableValue( LocalVariable var, String value, ICDIObjectLocation location )
	{
		synchronized( m_cachedLocalVariables )
		{
			RegisterOrVariableInfo info = m_cachedLocalVariables.get(var);
			// A new entry may hold null parts. On an existing entry, a null argument leaves the
			// stored value or location unchanged.
			if( info == null )
			{
				info = new RegisterOrVariableInfo( value, location );
				m_cachedLocalVariables.put( var, info );
			}
			else
			{
				if( value != null )
					info.value = value;
				if( location != null )
					info.location = location;
			}
		}
	}

	public String getCachedVariableValue(LocalVariable var)
	{
		RegisterOrVariableInfo info = null;
		synchronized( m_cachedLocalVariables )
		{
			info = m_cachedLocalVariables.get( var );
		}
		return info != null ? info.value : null;
	}
	
	public ICDIObjectLocation getVariableLocation(LocalVariable var)
	{
		RegisterOrVariableInfo info = null;
		synchronized( m_cachedLocalVariables )
		{
			info = m_cachedLocalVariables.get( var );
		}
		return info != null ? info.location : null;
	}
	
	/**
	 * remove all the cached local variable values.
	 */
	public void clearLocalVariableCache( )
	{
		synchronized( m_cachedLocalVariables )
		{
			m_cachedLocalVariables.clear( );
		}
	}
	

	public void uncacheVariableValue( LocalVariable var ) {
		synchronized( m_cachedLocalVariables )
		{
			m_cachedLocalVariables.remove( var );
		}
	}

	public void uncacheVariableValuesInMemoryRange(IAddress addrStart, int size) {
		synchronized( m_cachedLocalVariables )
		{
			IAddress addrEnd = addrStart.add( size );
			for( Iterator<Entry<LocalVariable,RegisterOrVariableInfo>> it = m_cachedLocalVariables.entrySet().iterator(); it.hasNext( ); )
			{
				Entry<LocalVariable,RegisterOrVariableInfo> e = it.next();
				ICDIObjectLocation iloc = e.getValue().location;
				if( iloc instanceof CObjectLocation )
				{
					CObjectLocation loc = (CObjectLocation) iloc;
					if( loc.isMemoryLocation() && AddressUtils.sameMemorySpaces( loc.getMemoryAddress(), addrStart ) )
					{
						IAddress locStart = loc.getMemoryAddress();
						// This is the same half-open overlap test as updateRegistersInMemoryRange,
						// but dropped variables are not fetched again. Locations that are not a
						// CObjectLocation are never dropped.
						if( locStart.compareTo( addrEnd ) >= 0 )
							continue;
						LocalVariable var = e.getKey( );
						try {
							IAddress locEnd = locStart.add( BigInteger.valueOf( var.sizeof() ) );
							if( addrStart.compareTo( locEnd ) >= 0 )
								continue;
							it.remove( );
						} catch (CDIException ex) {
							CWExceptionLogger.log( ex );
						}
					}
				}
			}
		}
	}
}
