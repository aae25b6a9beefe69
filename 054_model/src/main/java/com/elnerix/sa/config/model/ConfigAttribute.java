package com.elnerix.sa.config.model;

import org.mozilla.interfaces.IsaConfigAttribute;

/**
 * An attribute of an analysis configuration in the configuration model, under its parent.
 */
public class ConfigAttribute {

	private final Object fParent;
	private final IsaConfigAttribute fAttribute;

	public ConfigAttribute(Object parent, IsaConfigAttribute attribute) {
		fParent = parent;
		fAttribute = attribute;
	}
}
