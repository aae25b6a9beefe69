/*
 * Root of a multicore group tree for an imported multiprocessor system; both constructors only
 * pass their arguments on to MulticoreGroupRoot.
 */
package com.elnerix.cdt.debug.cw.internal.core.system;

import com.elnerix.cdt.debug.cw.core.system.model.ISystem;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;

import java.util.Map;

/**
 * A multicore group of an imported system of several processors.
 */
public class MulticoreGroupRootSystem extends MulticoreGroupRoot {

	public MulticoreGroupRootSystem(boolean expanded, String name, ISystemTypeComponent type, boolean enabled, Map<ISystem.Context, Boolean> contexts) {
		// The arguments are the same as for the processor root, so the two roots differ only in
		// their class.
		super(expanded, name, type, enabled, contexts);
	}

	public MulticoreGroupRootSystem(MulticoreGroupRootSystem rhs) {
		super(rhs);
	}
}
