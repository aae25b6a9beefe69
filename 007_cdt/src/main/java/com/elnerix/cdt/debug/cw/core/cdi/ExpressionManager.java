package com.elnerix.cdt.debug.cw.core.cdi;

import org.eclipse.cdt.debug.core.cdi.CDIException;

/**
 * Manages the expressions of a session. Expressions are evaluated each time they are asked for
 * (Target.createExpression), so there is nothing to update.
 */
public class ExpressionManager extends Manager
{
	public ExpressionManager(Session session)
	{
		super(session, false);
	}

	@Override
	public void update() throws CDIException
	{
	}
}
