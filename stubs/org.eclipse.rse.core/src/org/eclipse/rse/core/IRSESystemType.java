/* Stand-in for Eclipse RSE (org.eclipse.rse.core): only the members this project calls. */
package org.eclipse.rse.core;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.model.ISystemProfile;

/** A kind of remote system; each host has one. */
public interface IRSESystemType extends IAdaptable {

	String getId();

	String getName();

	String getLabel();

	String getDescription();

	/** A property declared for this system type, or null. */
	String getProperty(String key);

	/** The ids of the subsystem configurations that a host of this type gets. */
	String[] getSubsystemConfigurationIds();

	/** A new, empty host of this type in the given profile; the registry fills and adds it. */
	IHost createNewHostInstance(ISystemProfile profile);
}
