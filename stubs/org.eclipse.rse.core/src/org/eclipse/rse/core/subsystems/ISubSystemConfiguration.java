/* Stand-in for Eclipse RSE (org.eclipse.rse.core): only the members this project calls. */
package org.eclipse.rse.core.subsystems;

import org.eclipse.rse.core.model.IHost;

/** Makes the subsystems of hosts; contributed through org.eclipse.rse.core.subsystemConfigurations (element configuration: id, class, name, iconlive). */
public interface ISubSystemConfiguration {

	String getId();

	/** The subsystem for a new host, or null if this configuration gives the host none. */
	ISubSystem createSubSystemInternal(IHost host);
}
