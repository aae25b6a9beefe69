package com.elnerix.cdt.debug.cw.core.cdi.model;

import com.elnerix.cdt.debug.cw.core.CWRegisterDescriptor;
import com.elnerix.cdt.debug.cw.core.cdi.model.type.Type;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIRegisterDescriptor;
import org.eclipse.cdt.debug.core.cdi.model.ICDIVariableDescriptor;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIType;

/**
 * A register of a register group, as the engine describes it (name, size, debug database path of
 * its details). Target.createRegister makes Register objects of it; the descriptor keeps them so
 * a change of the register reaches every instance.
 */
public class RegisterDescriptor extends CObject implements ICDIRegisterDescriptor
{
	private final RegisterGroup m_group;
	private final CWRegisterDescriptor m_cwDescriptor;
	private final List<Register> m_instances = new ArrayList<Register>();

	public RegisterDescriptor( Target target, RegisterGroup group, cwdbg.RegisterDescriptor cwRegDesc )
	{
		super( target );
		m_group = group;
		m_cwDescriptor = new CWRegisterDescriptor( cwRegDesc );
	}

	public RegisterGroup getRegisterGroup()
	{
		return m_group;
	}

	/**
	 * The engine's descriptor with the details from the debug database.
	 */
	public CWRegisterDescriptor getCWDescriptor()
	{
		return m_cwDescriptor;
	}

	/**
	 * The Register objects of this descriptor not disposed yet.
	 */
	public Register[] getRegisterInstances()
	{
		synchronized ( m_instances )
		{
			return m_instances.toArray( new Register[m_instances.size()] );
		}
	}

	void addInstance( Register register )
	{
		synchronized ( m_instances )
		{
			m_instances.add( register );
		}
	}

	void removeInstance( Register register )
	{
		synchronized ( m_instances )
		{
			m_instances.remove( register );
		}
	}

	@Override
	public String getName()
	{
		return m_cwDescriptor.getName();
	}

	@Override
	public String getQualifiedName() throws CDIException
	{
		return m_group == null ? getName() : m_group.getName() + "." + getName(); //$NON-NLS-1$
	}

	@Override
	public String getTypeName() throws CDIException
	{
		return ""; //$NON-NLS-1$
	}

	@Override
	public ICDIType getType() throws CDIException
	{
		return new Type( getTarget(), getTypeName() );
	}

	@Override
	public int sizeof() throws CDIException
	{
		cwdbg.RegisterDescriptor d = m_cwDescriptor.getCWRegisterDescriptor();
		return d != null ? d.size : 0;
	}

	@Override
	public boolean equals( ICDIVariableDescriptor varDesc )
	{
		if ( varDesc == this )
			return true;
		if ( !( varDesc instanceof RegisterDescriptor ) )
			return false;
		RegisterDescriptor other = (RegisterDescriptor)varDesc;
		return other.getTarget() == getTarget() && other.getName().equals( getName() ) && other.m_group == m_group;
	}

	@Override
	public String toString()
	{
		return "RegisterDescriptor[" + getName() + "]"; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
