package com.elnerix.cdt.debug.cw.core;

import java.util.Map;

import org.eclipse.debug.core.IProcessFactory;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.model.IProcess;

/**
 * The process factory the debugger's launch configurations name
 * (DebugPlugin.ATTR_PROCESS_FACTORY_ID = com.elnerix.cdt.debug.cw.core.ProcessFactoryID, set by
 * BaseLaunchDelegate.preLaunchCheck): the program's IProcess is a CWRuntimeProcess, which can be
 * terminated only while its debug target runs.
 */
public class CWProcessFactory implements IProcessFactory
{
	public static final String ID = "com.elnerix.cdt.debug.cw.core.ProcessFactoryID"; //$NON-NLS-1$

	@Override
	public IProcess newProcess( ILaunch launch, Process process, String label, Map<String, String> attributes )
	{
		return new CWRuntimeProcess( launch, process, label, attributes );
	}
}
