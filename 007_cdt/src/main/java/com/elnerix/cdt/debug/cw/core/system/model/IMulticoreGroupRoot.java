package com.elnerix.cdt.debug.cw.core.system.model;

import java.util.List;

/**
 * A multicore group: the root of its tree. It knows the debug groups made from it for the debug
 * sessions of its system type.
 */
public interface IMulticoreGroupRoot extends IMulticoreGroupComponent, ISystemConfigurationRoot
{
	public void addDebugGroup(DebugGroup debugGroup);

	public void removeDebugGroup(DebugGroup debugGroup);

	public List<DebugGroup> getDebugGroups();

	/** For each core of the system type, in tree order, whether it is enabled. */
	public Boolean[] getActiveList();

	/** The cores of the group that are active. */
	public IMulticoreGroupCore[] getActiveCores();
}
