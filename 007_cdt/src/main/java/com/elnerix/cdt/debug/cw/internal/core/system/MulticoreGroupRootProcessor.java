/*
 * Root of a multicore group tree for a processor system type; both constructors only pass their
 * arguments on to MulticoreGroupRoot.
 */
package com.elnerix.cdt.debug.cw.internal.core.system;

import com.elnerix.cdt.debug.cw.core.system.model.ISystem;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;

import java.util.Map;

/**
 * A multicore group of a processor system type.
 */
public class MulticoreGroupRootProcessor extends MulticoreGroupRoot {

	/**
	 * The contexts map holds one flag per debug context, and MulticoreGroupRoot keeps and
	 * interprets it.
	 */
	public MulticoreGroupRootProcessor(boolean expanded, String name, ISystemTypeComponent type, boolean enabled, Map<ISystem.Context, Boolean> contexts) {
		super(expanded, name, type, enabled, contexts);
	}

	public MulticoreGroupRootProcessor(MulticoreGroupRootProcessor rhs) {
		super(rhs);
	}
}
