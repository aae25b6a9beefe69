/* Stand-in for Eclipse RSE (org.eclipse.rse.core): only the members this project calls. */
package org.eclipse.rse.internal.core.model;

import org.eclipse.rse.core.model.ISystemProfile;

public class SystemProfile implements ISystemProfile {

	private final String name;

	public SystemProfile(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String toString() {
		return name;
	}
}
