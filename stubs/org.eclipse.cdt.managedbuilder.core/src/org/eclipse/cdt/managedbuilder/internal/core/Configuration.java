/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.internal.core;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;

public abstract class Configuration implements IConfiguration {
	public abstract ICConfigurationDescription getConfigurationDescription();
	public abstract void clearCachedData();
	public abstract boolean getWorkspaceParallelBuild();
}
