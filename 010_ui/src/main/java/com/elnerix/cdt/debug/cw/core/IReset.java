package com.elnerix.cdt.debug.cw.core;

import cwdbg.LaunchContext;
import cwdbg.ProgressMonitor;

import org.eclipse.debug.core.ILaunch;

/**
 * A debugged target that resets its board on demand.
 */
public interface IReset
{
	boolean canReset();

	/**
	 * Starts the reset; the engine tells the launch context when it is complete.
	 * 
	 * @param runOutOfReset whether the target runs after the reset instead of staying stopped
	 * @param initFile the target initialization file to run after the reset, or ""
	 * @return whether the engine started the reset
	 */
	boolean singlecoreReset(LaunchContext ctx, ProgressMonitor monitor, ILaunch launch, boolean runOutOfReset, String initFile);
}
