package com.elnerix.cdt.debug.cw.core.cdi;

import org.eclipse.cdt.debug.core.cdi.CDIException;

/**
 * Answers where the sources of a session are; the engine resolves them itself, so there is
 * nothing to update.
 */
public class SourceManager extends Manager
{
	public SourceManager(Session session)
	{
		super(session, false);
	}

	@Override
	public void update() throws CDIException
	{
	}
}
