/*
 * Core node of a multicore group configuration tree, built either from a type node or as a copy of
 * another core placed under a new parent.
 */
package com.elnerix.cdt.debug.cw.internal.core.system;

import com.elnerix.cdt.debug.cw.core.system.model.IMulticoreGroupCore;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemConfigurationComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;

/**
 * A core of a multicore group.
 */
public class MulticoreGroupCore extends MulticoreGroupComponent implements IMulticoreGroupCore {

	public MulticoreGroupCore(ISystemConfigurationComponent parent, ISystemTypeComponent type, boolean enabled) {
		// A new core always starts collapsed and takes its display name from the type node.
		super(parent, false, type.getName(), type, enabled);
	}

	public MulticoreGroupCore(ISystemConfigurationComponent parent, MulticoreGroupCore rhs) {
		super(parent, rhs);
	}
}
