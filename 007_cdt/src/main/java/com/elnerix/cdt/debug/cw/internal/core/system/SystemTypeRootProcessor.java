/*
 * Root of a system type that is itself a processor; for each debug context it keeps sync groups,
 * which are lists of cores. getSyncGroup finds the group that holds a given core, and
 * SystemTypeCore.getSyncGroupIndex reads the same map through getRoot.
 */
package com.elnerix.cdt.debug.cw.internal.core.system;

import com.elnerix.cdt.debug.cw.core.system.model.ISystem;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeCore;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A processor that is a system type of its own (a built-in processor type). It starts with no
 * sync group in any context.
 */
public class SystemTypeRootProcessor extends SystemTypeProcessor implements ISystemTypeRoot {
	private final Map<ISystem.Context, List<List<ISystemTypeCore>>> syncGroups =
		new HashMap<ISystem.Context, List<List<ISystemTypeCore>>>(ISystem.Context.values().length);

	public SystemTypeRootProcessor(String family, String name, List<ISystemTypeComponent> coreTypes, boolean expanded, String targetProcessorPrefValue) {
		super(family, name, coreTypes, expanded, targetProcessorPrefValue);
		setIdRoot();
		// One empty list per context, so on a newly built root get(context) never returns null.
		for (ISystem.Context context : ISystem.Context.values()) {
			syncGroups.put(context, new ArrayList<List<ISystemTypeCore>>());
		}
	}

	public SystemTypeRootProcessor(SystemTypeComponent parentType, SystemTypeRootProcessor rhs) {
		super(parentType, rhs);
		// putAll copies only the map entries, so the copy shares each per-context list with rhs,
		// and a group added through one root shows in the other.
		syncGroups.putAll(rhs.syncGroups);
	}

	@Override
	public Map<ISystem.Context, List<List<ISystemTypeCore>>> getSyncGroups() {
		return syncGroups;
	}

	@Override
	public List<ISystemTypeCore> getSyncGroup(ISystem.Context context, ISystemTypeCore core) {
		// The first group in list order that contains the core is returned; contains compares by
		// equals.
		for (List<ISystemTypeCore> syncGroup : syncGroups.get(context)) {
			if (syncGroup.contains(core)) {
				return syncGroup;
			}
		}
		// A core in no group gets an immutable empty list rather than null.
		return Collections.emptyList();
	}
}
