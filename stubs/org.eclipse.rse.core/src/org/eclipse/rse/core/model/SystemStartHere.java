/* Stand-in for Eclipse RSE (org.eclipse.rse.core): only the members this project calls. */
package org.eclipse.rse.core.model;

import org.eclipse.rse.core.RSECorePlugin;

/** Short ways into the RSE model. */
public class SystemStartHere {

	public static ISystemRegistry getSystemRegistry() {
		return RSECorePlugin.getTheSystemRegistry();
	}

	public static IHost[] getConnections() {
		return getSystemRegistry().getHosts();
	}
}
