package com.elnerix.cdt.debug.cw.core.system.model;

import org.eclipse.core.runtime.MultiStatus;

/**
 * An operation on the cores of a debug group (resume, suspend, step, restart, terminate).
 */
public interface IMulticoreOperation
{
	public static enum Type
	{
		Resume,
		Suspend,
		StepInto,
		Restart,
		Terminate
	}

	public void setContext(DebugGroup context);

	public DebugGroup getContext();

	/** Runs the operation on the cores of the context's group. */
	public MultiStatus run();

	/** An empty status of the operation, to report into. */
	public MultiStatus createStatus();

	public Type getType();
}
