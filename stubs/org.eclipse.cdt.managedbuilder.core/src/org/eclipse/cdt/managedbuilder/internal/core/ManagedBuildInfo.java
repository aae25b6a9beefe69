/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.internal.core;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IManagedProject;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.core.resources.IResource;

/** A project's build settings: its managed project and which configuration is the default. */
public class ManagedBuildInfo implements IManagedBuildInfo {
	private final IResource owner;
	private ManagedProject managedProject;
	private IConfiguration defaultConfiguration;
	private IConfiguration selectedConfiguration;
	private boolean valid;

	public ManagedBuildInfo(IResource owner) {
		this.owner = owner;
	}

	public IResource getOwner() {
		return owner;
	}

	public IManagedProject getManagedProject() {
		return managedProject;
	}

	public void setManagedProject(ManagedProject managedProject) {
		this.managedProject = managedProject;
	}

	public IConfiguration getDefaultConfiguration() {
		if (defaultConfiguration == null && managedProject != null && !managedProject.configurations.isEmpty())
			defaultConfiguration = managedProject.configurations.get(0);
		return defaultConfiguration;
	}

	public boolean setDefaultConfiguration(IConfiguration configuration) {
		if (configuration == null || managedProject == null || managedProject.getConfiguration(configuration.getId()) == null)
			return false;
		defaultConfiguration = configuration;
		return true;
	}

	public boolean setDefaultConfiguration(String configName) {
		if (managedProject != null)
			for (IConfiguration c : managedProject.getConfigurations())
				if (c.getName().equals(configName))
					return setDefaultConfiguration(c);
		return false;
	}

	public IConfiguration getSelectedConfiguration() {
		return selectedConfiguration != null ? selectedConfiguration : getDefaultConfiguration();
	}

	public void setSelectedConfiguration(IConfiguration configuration) {
		selectedConfiguration = configuration;
	}

	public String[] getConfigurationNames() {
		List<String> names = new ArrayList<String>();
		if (managedProject != null)
			for (IConfiguration c : managedProject.getConfigurations())
				names.add(c.getName());
		return names.toArray(new String[names.size()]);
	}

	/** The default configuration's tool that builds files of this extension. */
	public ITool getToolFromInputExtension(String extension) {
		IConfiguration c = getDefaultConfiguration();
		if (c != null)
			for (ITool t : c.getTools())
				if (t.buildsFileType(extension))
					return t;
		return null;
	}

	public boolean isValid() {
		return valid;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}
}
