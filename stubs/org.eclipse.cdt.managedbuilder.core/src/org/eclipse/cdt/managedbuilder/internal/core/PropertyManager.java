/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.internal.core;

import org.eclipse.cdt.managedbuilder.core.IManagedProject;

public class PropertyManager {
	private static final PropertyManager INSTANCE = new PropertyManager();

	public static PropertyManager getInstance() {
		return INSTANCE;
	}

	public void enableAutomaticFlush() {
	}

	public void disableAutomaticFlush() {
	}

	public void flush(IManagedProject project) {
	}
}
