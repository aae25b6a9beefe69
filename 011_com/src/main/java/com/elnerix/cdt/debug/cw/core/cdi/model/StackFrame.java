/*
 * Represents one stack frame of a thread, pairing the CDI Thread and Locator with the
 * debugger-side cwdbg.Thread, Frame and level. Local variables and referenced globals are fetched
 * from the cwdbg thread at frame index m_level minus one. Globals are cached in a volatile field
 * that synchronized methods fill and that dispose releases. Frame identity relies on the locator
 * and the frame pointer's address.
 */
package com.elnerix.cdt.debug.cw.core.cdi.model;

import com.elnerix.cdt.debug.cw.core.SystemExceptionUtils;

import cwdbg.Address;
import cwdbg.Frame;
import cwdbg.ThreadPackage.ELocalVariablesFilterMode;
import cwdbg.ThreadPackage.EVariableFilter;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.ICDILocator;
import org.eclipse.cdt.debug.core.cdi.model.ICDIArgument;
import org.eclipse.cdt.debug.core.cdi.model.ICDIArgumentDescriptor;
import org.eclipse.cdt.debug.core.cdi.model.ICDIDisposable;
import org.eclipse.cdt.debug.core.cdi.model.ICDIGlobalVariableDescriptor;
import org.eclipse.cdt.debug.core.cdi.model.ICDILocalVariable;
import org.eclipse.cdt.debug.core.cdi.model.ICDILocalVariableDescriptor;
import org.eclipse.cdt.debug.core.cdi.model.ICDIStackFrame;
import org.eclipse.cdt.debug.core.cdi.model.ICDIStackFrame2;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.cdt.debug.core.cdi.model.ICDIThread;
import org.eclipse.cdt.debug.core.cdi.model.ICDIValue;
import org.eclipse.cdt.debug.core.cdi.model.ICDIVariable;
import org.omg.CORBA.SystemException;

public class StackFrame implements ICDIStackFrame, ICDIStackFrame2, ICDIDisposable {

	public static final short kInvalidStackLevel = -1;
	private Locator locator;
	private Thread m_thread;
	private int	m_level;
	private cwdbg.Thread m_cwThread;
	private Frame m_cwFrame;
	/**
	 * Filled lazily by getLocallyReferencedGlobalVariableDescriptors and cleared by dispose; null
	 * means not yet fetched or already disposed.
	 */
	private volatile GlobalVariableDescriptor[] m_globalDescrs;

	public StackFrame( Locator location, Thread thread, cwdbg.Thread cwThread, int level, Frame cwFrame) {
		super();
		locator = location;
		m_thread = thread;
		m_cwThread = cwThread;
		m_level = level;
		m_cwFrame = cwFrame;
	}

	public ICDILocator getLocator() {
		return locator;
	}

	public Address getFramePointer() {
		return m_cwFrame.framePtr;
	}

	public ICDILocalVariableDescriptor[] getLocalVariableDescriptors() throws CDIException {
		ICDILocalVariableDescriptor[] curr_vars = null;
		// A terminated target yields an empty array instead of querying the debugger.
		if ( !m_thread.getTarget().isTerminated() )
		{
			// The cwdbg call takes m_level minus one, so a frame at level 1 queries index 0; only
			// live, local-only variables are requested.
			cwdbg.Variable[] cwVariableList = m_cwThread.GetLocalVariables((short)(m_level-1), EVariableFilter.varLive, ELocalVariablesFilterMode.varLocalsOnly);
			curr_vars = new ICDILocalVariableDescriptor[cwVariableList.length];
			for (int i = 0; i < cwVariableList.length; i++ )
			{
				curr_vars[i] = new LocalVariable(m_thread.getTarget(), cwVariableList[i], true);
				// Each descriptor that is a VariableDescriptor gets this frame attached, tying
				// later variable creation to this frame.
				if ( curr_vars[i] instanceof VariableDescriptor){
					((VariableDescriptor)curr_vars[i]).setStackFrame( this );
				}
			}
		}
		else
			curr_vars = new ICDILocalVariableDescriptor[0];
		return curr_vars;
	}

	public ICDIArgumentDescriptor[] getArgumentDescriptors()
			throws CDIException {
		return new ICDIArgumentDescriptor[0];
	}

	public ICDIThread getThread() {
		return m_thread;
	}

	public int getLevel() {
		return m_level;
	}

	public boolean equals(ICDIStackFrame stackframe) {
		if ( stackframe instanceof StackFrame ){
			// Two frames match when their locators are equal and their frame-pointer addresses
			// coincide; any other ICDIStackFrame implementation never matches.
			if (	locator.equals( stackframe.getLocator() ) &&
					m_cwFrame.framePtr.nAddress == ((StackFrame)stackframe).m_cwFrame.framePtr.nAddress )
					return true;
			else
				return false;
		}
		return false;
	}
	
	public void setLocation(Locator locator)
	{
		this.locator = locator;
	}

	public ICDITarget getTarget()
	{
		return m_thread.getTarget();
	}
	
	public Frame getCwdbgFrame()
	{
		return m_cwFrame;
	}

	public void stepReturn() throws CDIException
	{
		m_thread.stepReturn();
	}
	
	public void stepReturn(final ICDIValue value) throws CDIException 
	{
		// The given return value is not applied; this is a plain step return.
        m_thread.stepReturn();
	}

	/**
	 * The function name, file, level and frame-pointer address must all agree for a match.
	 */
	public boolean sameFunction(Locator frameLocation, int level, Address framePtr) {
		if ( 	frameLocation.getFunction().equals( locator.getFunction() ) &&
				this.getLevel() == level && 
				frameLocation.getFile().equals(locator.getFile()) && 
				framePtr.nAddress == m_cwFrame.framePtr.nAddress)
			return true;
		else
			return false;
	}

	public ICDIArgument createArgument(ICDIArgumentDescriptor varDesc) throws CDIException {
		assert( false );
		return null;
	}

	public ICDILocalVariable createLocalVariable(ICDILocalVariableDescriptor varDesc ) throws CDIException {
		ICDILocalVariable result = null;
		// Only a VariableDescriptor whose createVariable returns an ICDILocalVariable yields a
		// result; anything else returns null, which the assertion flags when assertions are
		// enabled.
		if ( varDesc instanceof VariableDescriptor){
			VariableDescriptor variableDesc = (VariableDescriptor)varDesc;
			ICDIVariable variable = variableDesc.createVariable();
			if ( variable instanceof ICDILocalVariable ){
				result = (ICDILocalVariable) variable;
			}
		}
		assert(result != null );
		return result;
	}
	
	public synchronized ICDIGlobalVariableDescriptor[] getLocallyReferencedGlobalVariableDescriptors()
	{
		// The first call fetches the globals referenced from frame index m_level minus one and
		// caches them, and later calls return the same array until dispose.
		if ( m_globalDescrs == null )
		{
			GlobalVariableDescriptor[] globalDescr = null;
			try {
				cwdbg.Variable[] cwVars = m_cwThread.GetReferencedGlobalVariables((short)(m_level -1));
				globalDescr = new GlobalVariableDescriptor[cwVars.length];
				for ( int i = 0 ; i < cwVars.length ; i++ ){
					globalDescr[i] = new GlobalVariableDescriptor( m_thread.getTarget(), cwVars[i], true );
				}
				m_globalDescrs = globalDescr;
			}
			catch ( SystemException ex ){
				// The SystemException is handed to dropException with the thread, and an empty
				// array is cached so the failing query is not retried until dispose.
				SystemExceptionUtils.dropException(ex, m_thread);
				m_globalDescrs = new GlobalVariableDescriptor[0];
			}
		}
		return m_globalDescrs;
	}
	
	public synchronized void dispose()
	{
		// Each cached descriptor is disposed and the cache is reset, so the next lookup fetches
		// afresh.
		if ( m_globalDescrs != null )
		{
			for ( GlobalVariableDescriptor descr : m_globalDescrs )
			{
				descr.descriptorDispose();
			}
			m_globalDescrs = null;
		}
	}
}
