package com.elnerix.cdt.debug.cw.core.system.model;

import java.util.List;

/**
 * A node of the debug context of a system: the system type tree of the host of a debug session,
 * whose cores know the debug targets launched for them.
 */
public interface ISystemDebugComponent
{
	public ISystemDebugComponent getParent();

	public List<ISystemDebugComponent> getChildren();

	public ISystemTypeComponent getType();

	public ISystemDebugComponent getRoot();

	/** All cores of the system, in tree order. */
	public List<ISystemDebugComponent> getAllCores();

	/** The cores that have a debug target, in launch order. */
	public List<ISystemDebugCore> getLaunchCores();

	public CWHost getHost();

	/** Whether the core's operations are done by the software (its sync group says so). */
	public boolean isSoftwareOnly(ISystemTypeCore coreType);
}
