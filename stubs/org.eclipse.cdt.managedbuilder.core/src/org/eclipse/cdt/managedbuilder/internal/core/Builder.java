/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.internal.core;

import org.eclipse.cdt.managedbuilder.core.IBuilder;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.makegen.IManagedBuilderMakefileGenerator;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IPath;

/** How a configuration is built: its makefile generator, and where the build happens. */
public class Builder extends HoldsOptions implements IBuilder {
	private IConfiguration configuration;

	Builder(IConfigurationElement e) {
		super(e);
	}

	/** The builder as used by one configuration. */
	Builder(Builder superClass, IConfiguration configuration) {
		super(superClass, superClass.getId());
		this.configuration = configuration;
	}

	public IManagedBuilderMakefileGenerator getBuildFileGenerator() {
		return (IManagedBuilderMakefileGenerator) createExtension("buildfileGenerator"); //$NON-NLS-1$
	}

	public boolean isInternalBuilder() {
		return "true".equals(attribute("isInternalBuilder")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** The configuration's build directory: a folder named after it in the project. */
	public IPath getBuildLocation() {
		if (configuration == null)
			return null;
		IResource owner = configuration.getOwner();
		return owner != null && owner.getLocation() != null ? owner.getLocation().append(configuration.getName()) : null;
	}

	/** Resetting the parallel build setting from a variable: this builder builds one job at a time. */
	public void resetWorkspaceParallelBuildOnVar() {
	}
}
