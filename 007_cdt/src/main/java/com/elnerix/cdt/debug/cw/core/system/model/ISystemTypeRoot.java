package com.elnerix.cdt.debug.cw.core.system.model;

import java.util.List;
import java.util.Map;

/**
 * The root of a system type tree: a processor, or a system of processors imported from a file.
 * Its sync groups say which cores the target runs, stops (halt groups) or steps together in
 * hardware, per context.
 */
public interface ISystemTypeRoot extends ISystemTypeComponent
{
	/**
	 * For each context, the lists of cores that belong together.
	 */
	public Map<ISystem.Context, List<List<ISystemTypeCore>>> getSyncGroups();

	/**
	 * Returns the sync group of the context that holds the core, or an empty list.
	 */
	public List<ISystemTypeCore> getSyncGroup(ISystem.Context context, ISystemTypeCore core);
}
