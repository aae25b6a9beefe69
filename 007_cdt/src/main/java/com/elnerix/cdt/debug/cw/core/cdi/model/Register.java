package com.elnerix.cdt.debug.cw.core.cdi.model;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.DebugErrorUtils;
import com.elnerix.cdt.debug.cw.core.RegisterDetailsInformation;
import com.elnerix.cdt.debug.cw.core.SystemExceptionUtils;
import com.elnerix.cdt.debug.cw.core.cdi.Session;
import com.elnerix.cdt.debug.cw.core.cdi.model.type.BogusRegisterValue;
import com.elnerix.cdt.debug.cw.core.cdi.model.type.IntegralValue;
import com.elnerix.cdt.debug.cw.core.cdi.model.type.LargeRegisterValue;
import com.elnerix.cdt.debug.cw.core.cdi.model.type.RegisterValue;

import cwdbg.DebugError;
import cwdbg.ObjectLocationHolder;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIObjectLocation;
import org.eclipse.cdt.debug.core.cdi.model.ICDIRegister;
import org.eclipse.cdt.debug.core.cdi.model.ICDIStackFrame;
import org.eclipse.cdt.debug.core.cdi.model.ICDIThread;
import org.eclipse.cdt.debug.core.cdi.model.ICDIValue;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.SystemException;

/**
 * A register of the target (Target.createRegister), on a cwdbg.Register of the engine. Its value
 * and location are cached in the thread of the frame it is read in; the thread drops them when it
 * resumes or memory under them changes, and its RegistersUpdater reads them again.
 */
public class Register extends Variable implements ICDIRegister
{
	private final RegisterDescriptor m_descriptor;

	/** The frame of the last getValue(frame); getDisplayText reads the register in it. */
	private volatile ICDIStackFrame m_context;

	public Register( RegisterDescriptor descriptor, cwdbg.Register cwRegister )
	{
		super( descriptor.getTarget(), cwRegister, true );
		m_descriptor = descriptor;
		descriptor.addInstance( this );
	}

	public RegisterDescriptor getRegisterDescriptor()
	{
		return m_descriptor;
	}

	/**
	 * The details of the register from the debug database; null when it has none.
	 */
	public RegisterDetailsInformation getRegisterDetails()
	{
		return m_descriptor.getCWDescriptor().getRegisterDetails();
	}

	@Override
	public String getName()
	{
		return m_descriptor.getName();
	}

	@Override
	public String getQualifiedName() throws CDIException
	{
		return m_descriptor.getQualifiedName();
	}

	@Override
	public int sizeof() throws CDIException
	{
		return m_descriptor.sizeof();
	}

	/**
	 * Whether the register can be read; with casually, whether it can be read just to show it
	 * (a read does not change it).
	 */
	public boolean isReadable( boolean casually ) throws CDIException
	{
		RegisterDetailsInformation details = getRegisterDetails();
		return details == null || details.isReadable( casually );
	}

	@Override
	public boolean isEditable() throws CDIException
	{
		RegisterDetailsInformation details = getRegisterDetails();
		return details == null || details.isWritable();
	}

	/**
	 * The thread whose cache holds the register's value in the frame: the frame's thread, else the
	 * target's current thread.
	 */
	private Thread getThread( ICDIStackFrame frame )
	{
		ICDIThread thread = frame != null ? frame.getThread() : null;
		if ( thread == null )
		{
			try
			{
				thread = getTarget().getCurrentThread();
			}
			catch ( CDIException e )
			{
				return null;
			}
		}
		return thread instanceof Thread ? (Thread)thread : null;
	}

	@Override
	public ICDIValue getValue() throws CDIException
	{
		return getValue( null );
	}

	/**
	 * The value of the register in the frame (null: the top frame of the current thread). A
	 * register that reads would change is not read: its value says so instead.
	 */
	public ICDIValue getValue( ICDIStackFrame frame ) throws CDIException
	{
		m_context = frame;
		if ( !isReadable( false ) )
		{
			return new BogusRegisterValue( this, BogusRegisterValue.EType.NONREADABLE );
		}
		if ( !isReadable( true ) && getThread( frame ) != null && getThread( frame ).getCachedRegisterValue( this ) == null )
		{
			return new BogusRegisterValue( this, BogusRegisterValue.EType.ECPLICIT_READ_ONLY );
		}
		if ( sizeof() > 8 )
		{
			return new LargeRegisterValue( this, IntegralValue.FORMAT_HEXADECIMAL );
		}
		return new RegisterValue( this, IntegralValue.FORMAT_HEXADECIMAL );
	}

	/**
	 * The register's value text in the frame of the last getValue. A value differing from the one
	 * read last in the thread fires a changed event.
	 */
	@Override
	public String getDisplayText() throws CDIException
	{
		ICDIStackFrame frame = m_context;
		Thread thread = getThread( frame );
		String cached = thread != null ? thread.getCachedRegisterValue( this ) : null;
		if ( cached != null )
		{
			return cached;
		}
		String value = readValue();
		if ( thread != null )
		{
			thread.cacheRegisterValue( this, value, frame );
			String last = thread.getLastRegisterValue( this );
			thread.setLastRegisterValue( this, value );
			if ( last != null && !last.equals( value ) && !thread.wasChangeEventFired( this ) )
			{
				thread.changedEventFired( this );
				( (Session)getTarget().getSession() ).fireChangedEvent( this );
			}
			else
			{
				thread.clearChangedEventState( this );
			}
		}
		return value;
	}

	/** Reads the value from the engine. */
	private String readValue() throws CDIException
	{
		StringHolder value = new StringHolder();
		cwdbg.Variable cwVar = getCheckedCWVariable();
		try
		{
			DebugError err = cwVar.GetValue( value );
			DebugErrorUtils.handleDebugError( err );
		}
		catch ( SystemException ex )
		{
			SystemExceptionUtils.packageToCDIException( ex, this );
		}
		finally
		{
			decrementCwVariableUse();
		}
		return value.value != null ? value.value : ""; //$NON-NLS-1$
	}

	/**
	 * Reads the register again for the RegistersUpdater; fires a changed event when the value
	 * differs from the one read last.
	 */
	void refresh() throws CDIException
	{
		Thread thread = getThread( m_context );
		if ( thread != null )
		{
			thread.uncacheRegister( this );
		}
		if ( isReadable( true ) )
		{
			getDisplayText();
		}
	}

	/**
	 * Where the register is stored (a register name or, for memory mapped registers, an
	 * address) in the frame.
	 */
	public ICDIObjectLocation getLocation( ICDIStackFrame frame ) throws CDIException
	{
		Thread thread = getThread( frame );
		ICDIObjectLocation location = thread != null ? thread.getRegisterLocation( this ) : null;
		if ( location != null )
		{
			return location;
		}
		cwdbg.Variable cwVar = getCheckedCWVariable();
		try
		{
			ObjectLocationHolder result = new ObjectLocationHolder();
			DebugError err = cwVar.GetLocation( result );
			DebugErrorUtils.handleDebugError( err );
			location = new CObjectLocation( getTarget(), result.value );
		}
		catch ( SystemException ex )
		{
			SystemExceptionUtils.packageToCDIException( ex, this );
			return null;
		}
		finally
		{
			decrementCwVariableUse();
		}
		if ( thread != null )
		{
			thread.cacheRegisterLocation( this, location );
		}
		return location;
	}

	@Override
	public ICDIObjectLocation getLocation() throws CDIException
	{
		return getLocation( m_context );
	}

	/**
	 * Writes the register; every instance of it is read again in the threads (their cached values
	 * are dropped) and a changed event tells the views.
	 */
	@Override
	public void setValue( String expression ) throws CDIException
	{
		if ( expression == null || expression.trim().length() == 0 )
		{
			return;
		}
		cwdbg.Variable cwVar = getCheckedCWVariable();
		try
		{
			DebugError err = cwVar.SetValue( expression.trim() );
			DebugErrorUtils.handleDebugError( err );
		}
		catch ( SystemException ex )
		{
			SystemExceptionUtils.packageToCDIException( ex, this );
		}
		finally
		{
			decrementCwVariableUse();
		}
		for ( ICDIThread t : getTarget().getThreads() )
		{
			if ( t instanceof Thread )
			{
				( (Thread)t ).updateRegisters( m_descriptor );
			}
		}
		( (Session)getTarget().getSession() ).fireChangedEvent( this );
	}

	@Override
	public void dispose() throws CDIException
	{
		m_descriptor.removeInstance( this );
		super.dispose();
	}

	/** Registers have no members. */
	@Override
	protected Variable createChildVariable( VariableDescriptor parent, int index, cwdbg.Variable cwVariable, boolean passOwnership )
	{
		CWExceptionLogger.logAssert( false, "registers have no children" ); //$NON-NLS-1$
		cwVariable.Release();
		return null;
	}

	@Override
	public int getChildrenNumber() throws CDIException
	{
		return 0;
	}

	// The value cache of registers is the thread's register cache.

	@Override
	protected void cacheVariable( String value, ICDIObjectLocation location ) throws CDIException
	{
		Thread thread = getThread( m_context );
		if ( thread != null && value != null )
			thread.cacheRegisterValue( this, value, m_context );
	}

	@Override
	protected String getCachedValue() throws CDIException
	{
		Thread thread = getThread( m_context );
		return thread != null ? thread.getCachedRegisterValue( this ) : null;
	}

	@Override
	protected ICDIObjectLocation getCachedLocation() throws CDIException
	{
		Thread thread = getThread( m_context );
		return thread != null ? thread.getRegisterLocation( this ) : null;
	}

	@Override
	protected void cacheLocation( ICDIObjectLocation location ) throws CDIException
	{
		Thread thread = getThread( m_context );
		if ( thread != null && location != null )
			thread.cacheRegisterLocation( this, location );
	}

	@Override
	protected void uncacheVariable() throws CDIException
	{
		Thread thread = getThread( m_context );
		if ( thread != null )
			thread.uncacheRegister( this );
	}

	@Override
	public String getUniqueIdentifierString() throws CDIException
	{
		return "$" + getQualifiedName(); //$NON-NLS-1$
	}

	@Override
	public String toString()
	{
		return "Register[" + getName() + "]"; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
