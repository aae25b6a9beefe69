package com.elnerix.cdt.debug.cw.core.cdi.model;

import org.eclipse.cdt.debug.core.cdi.model.ICDISharedLibrary;

/**
 * An executable the target debugs beside its main one (its symbolics are loaded): shown to CDT as
 * a shared library of the target.
 */
public class TargetedExecutable extends CObject implements ICDISharedLibrary
{
	private final String m_fileName;

	public TargetedExecutable( Target target, String fileName )
	{
		super( target );
		m_fileName = fileName;
	}

	@Override
	public String getFileName()
	{
		return m_fileName;
	}

	/** Targeted executables have their symbolics loaded. */
	public boolean areSymbolsLoaded()
	{
		return true;
	}

	@Override
	public String toString()
	{
		return m_fileName;
	}
}
