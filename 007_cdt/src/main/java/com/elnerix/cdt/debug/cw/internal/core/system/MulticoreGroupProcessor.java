/*
 * Processor node of a multicore group tree; it holds no state of its own and passes everything to
 * MulticoreGroupComponent.
 */
package com.elnerix.cdt.debug.cw.internal.core.system;

import com.elnerix.cdt.debug.cw.core.system.model.ISystemConfigurationComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;

/**
 * A processor of a multicore group of an imported system.
 */
public class MulticoreGroupProcessor extends MulticoreGroupComponent {

	public MulticoreGroupProcessor(ISystemConfigurationComponent parent, boolean expanded, ISystemTypeComponent type, boolean enabled) {
		// The display name comes from the type node, while the caller picks the expanded state; a
		// core, by contrast, always starts collapsed.
		super(parent, expanded, type.getName(), type, enabled);
	}

	public MulticoreGroupProcessor(ISystemConfigurationComponent parent, MulticoreGroupProcessor rhs) {
		super(parent, rhs);
	}
}
