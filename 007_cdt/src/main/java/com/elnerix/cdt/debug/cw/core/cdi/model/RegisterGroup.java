/*
 * Represents one register group of the target by its name and engine index. Its register
 * descriptors are fetched from the debugger engine on the first getRegisterDescriptors call and
 * kept for later calls.
 */
package com.elnerix.cdt.debug.cw.core.cdi.model;

import com.elnerix.cdt.debug.cw.CWCorbaMgr;
import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.core.DebugErrorUtils;
import com.elnerix.cdt.debug.cw.core.SystemExceptionUtils;

import cwdbg.DebugError;
import cwdbg.DebuggerEngine;
import cwdbg.RegDescSequenceHolder;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIRegisterDescriptor;
import org.eclipse.cdt.debug.core.cdi.model.ICDIRegisterGroup;
import org.omg.CORBA.SystemException;

/**
 * A register group of the target's executable (DebuggerEngine.GetRegisterGroupName). Its register
 * descriptors are read from the engine the first time they are asked for.
 */
public class RegisterGroup extends CObject implements ICDIRegisterGroup
{
	private final String m_name;
	private final int m_groupIndex;
	private RegisterDescriptor[] m_descriptors;

	public RegisterGroup( Target target, String name, int groupIndex )
	{
		super( target );
		m_name = name;
		m_groupIndex = groupIndex;
	}

	@Override
	public String getName()
	{
		return m_name;
	}

	public int getGroupIndex()
	{
		return m_groupIndex;
	}

	@Override
	public synchronized ICDIRegisterDescriptor[] getRegisterDescriptors() throws CDIException
	{
		// Loading is synchronized, so concurrent first calls ask the engine only once; a failed
		// load leaves m_descriptors null, and the next call tries again.
		if ( m_descriptors == null )
		{
			Target target = (Target)getTarget();
			DebuggerEngine de = CWCorbaMgr.getDebuggerEngineInterface( target.getCorbaContext() );
			if ( de == null )
			{
				throw new CDIException( CWMessages.ErrUnableToGetCWCorbaInterface );
			}
			// getCwdbgHostTarget hands the caller a reference of its own, so the finally block
			// releases it on every path, including errors.
			cwdbg.Target cwTarget = target.getCwdbgHostTarget();
			try
			{
				RegDescSequenceHolder regs = new RegDescSequenceHolder();
				DebugError err = de.GetRegisters( cwTarget, m_groupIndex, regs );
				DebugErrorUtils.handleDebugError( err );
				RegisterDescriptor[] descriptors = new RegisterDescriptor[regs.value.length];
				for ( int i = 0; i < descriptors.length; i++ )
				{
					// Each descriptor points back to this group, which RegisterDescriptor uses to
					// build qualified names such as group.register.
					descriptors[i] = new RegisterDescriptor( target, this, regs.value[i] );
				}
				m_descriptors = descriptors;
			}
			catch ( SystemException ex )
			{
				SystemExceptionUtils.packageToCDIException( ex, this );
				// If packaging the CORBA failure returns instead of throwing, the caller gets an
				// empty array and nothing is cached.
				return new ICDIRegisterDescriptor[0];
			}
			finally
			{
				if ( cwTarget != null )
				{
					cwTarget.Release();
				}
			}
		}
		// A copy is returned so callers cannot replace entries of the cached array.
		return m_descriptors.clone();
	}

	@Override
	public String toString()
	{
		return "RegisterGroup[" + m_name + "]"; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
