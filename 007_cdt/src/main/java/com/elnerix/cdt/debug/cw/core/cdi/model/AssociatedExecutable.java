package com.elnerix.cdt.debug.cw.core.cdi.model;

import org.eclipse.cdt.debug.core.cdi.model.ICDISharedLibrary;
import org.eclipse.debug.core.ILaunchConfiguration;

/**
 * An executable of the launch configuration's "other executables" that is not debugged: shown to
 * CDT as a shared library of the target without symbolics.
 */
public class AssociatedExecutable extends CObject implements ICDISharedLibrary
{
	private final String m_fileName;
	private final ILaunchConfiguration m_launchConfiguration;

	public AssociatedExecutable( Target target, String fileName, ILaunchConfiguration launchConfiguration )
	{
		super( target );
		m_fileName = fileName;
		m_launchConfiguration = launchConfiguration;
	}

	@Override
	public String getFileName()
	{
		return m_fileName;
	}

	public ILaunchConfiguration getLaunchConfiguration()
	{
		return m_launchConfiguration;
	}

	/** Associated executables are not debugged. */
	public boolean areSymbolsLoaded()
	{
		return false;
	}

	@Override
	public String toString()
	{
		return m_fileName;
	}
}
