package com.elnerix.cdt.debug.cw.core.settings;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * A physical connection contributed through the physicalConnectionType extension point.
 */
public interface ICustomPhysicalConnectionInfo extends IPhysicalConnectionType {

	IConfigurationElement getExtension();
}
