/* Stand-in for Eclipse RSE (org.eclipse.rse.core): only the members this project calls. */
package org.eclipse.rse.core.subsystems;

import org.eclipse.rse.core.model.IHost;

/** A service of a host, made by a subsystem configuration. */
public interface ISubSystem {

	String getName();

	IHost getHost();

	String getConfigurationId();

	boolean isConnected();
}
