/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.internal.core;

import org.eclipse.cdt.managedbuilder.core.IManagedProject;

public abstract class ManagedProject implements IManagedProject {
	public abstract void enableConfigurationCaching();
	public abstract void disableConfigurationCaching();
}
