package com.elnerix.cdt.debug.cw.core.cdi.model;

import com.elnerix.cdt.debug.cw.ICorbaContext;

import org.eclipse.cdt.debug.core.cdi.model.ICDIObject;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;

/**
 * Base of the objects of the CDI model that belong to a target.
 */
public class CObject implements ICDIObject
{
	protected ICDITarget m_target;

	public CObject(ICDITarget target)
	{
		m_target = target;
	}

	@Override
	public ICDITarget getTarget()
	{
		return m_target;
	}

	/**
	 * The CORBA context of the target's session.
	 */
	public ICorbaContext getCorbaContext()
	{
		return ((Target) m_target).getCorbaContext();
	}
}
