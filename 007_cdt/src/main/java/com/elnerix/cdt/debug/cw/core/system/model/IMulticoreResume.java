package com.elnerix.cdt.debug.cw.core.system.model;

import org.eclipse.core.runtime.IStatus;

/**
 * Resumes the debug group of a thread's debug target; a thread adapts to it.
 */
public interface IMulticoreResume
{
	public IStatus resume();

	public DebugGroup getContext();
}
