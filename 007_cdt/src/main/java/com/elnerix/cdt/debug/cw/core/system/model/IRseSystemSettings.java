/*
 * Defines the main property set name and the system type property, whose key is systemType and
 * whose default is empty.
 */
package com.elnerix.cdt.debug.cw.core.system.model;

/**
 * RSE system properties
 * 
 */
public interface IRseSystemSettings
 {
	static final String PROPERTY_SET_NAME = "cw.dbg.main"; //$NON-NLS-1$

	static final RsePropertyDefinition<String> FSL_SYSTEM_TYPE_ID = new RsePropertyDefinition<String>(
			RseResources.SYSTEM_TYPE_LABEL, RseResources.SYSTEM_TYPE_TIP,
			PROPERTY_SET_NAME, "systemType", "");
}
