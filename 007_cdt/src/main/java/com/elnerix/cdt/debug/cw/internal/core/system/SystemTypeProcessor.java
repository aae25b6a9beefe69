/*
 * Processor node of a system type tree, adding a family and a target-processor preference value to
 * the base node; neither changes after construction. One constructor takes the list of core types,
 * another takes an id as stored, and the third copies rhs under a new parent type.
 */
package com.elnerix.cdt.debug.cw.internal.core.system;

import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeProcessor;

import java.util.List;

/**
 * A processor of a system type, of a family (for example "QorIQ P4"); its children are its cores.
 */
public class SystemTypeProcessor extends SystemTypeComponent implements ISystemTypeProcessor {
	private final String family;
	private final String targetProcessorPrefValue;

	/**
	 * The cores passed in become the processor's children through the base constructor.
	 */
	public SystemTypeProcessor(String family, String name, List<ISystemTypeComponent> coreTypes, boolean expanded, String targetProcessorPrefValue) {
		super(name, coreTypes, expanded);
		this.family = family;
		this.targetProcessorPrefValue = targetProcessorPrefValue;
	}

	public SystemTypeProcessor(String family, String name, String id, boolean expanded, String targetProcessorPrefValue) {
		super(name, id, expanded);
		this.family = family;
		this.targetProcessorPrefValue = targetProcessorPrefValue;
	}

	public SystemTypeProcessor(SystemTypeComponent parentType, SystemTypeProcessor rhs) {
		super(parentType, rhs);
		this.family = rhs.family;
		this.targetProcessorPrefValue = rhs.targetProcessorPrefValue;
	}

	@Override
	public String getFamily() {
		// SystemTypeCore.getFamily asks its parent for this value, so each core reports the family
		// of its processor.
		return family;
	}

	@Override
	public String getTargetProcessorPrefValue() {
		return targetProcessorPrefValue;
	}
}
