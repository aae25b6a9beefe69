/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.internal.core;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedProject;
import org.eclipse.cdt.managedbuilder.core.IProjectType;
import org.eclipse.core.resources.IResource;

/** The build model of a project: its project type and configurations. */
public class ManagedProject implements IManagedProject {
	private final IResource owner;
	private final ProjectType projectType;
	final List<Configuration> configurations = new ArrayList<Configuration>();
	private String id;
	private boolean dirty;

	public ManagedProject(IResource owner, ProjectType projectType) {
		this.owner = owner;
		this.projectType = projectType;
		id = owner.getName() + "." + ManagedBuildModel.newNumber(); //$NON-NLS-1$
	}

	public IResource getOwner() {
		return owner;
	}

	public IProjectType getProjectType() {
		return projectType;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return owner.getName();
	}

	public String getBaseId() {
		return id;
	}

	public IConfiguration[] getConfigurations() {
		return configurations.toArray(new IConfiguration[configurations.size()]);
	}

	public IConfiguration getConfiguration(String configurationId) {
		for (Configuration c : configurations)
			if (c.getId().equals(configurationId))
				return c;
		return null;
	}

	/** A copy of the parent configuration (one of the project type's, or of this project's). */
	public IConfiguration createConfiguration(IConfiguration parent, String configurationId) {
		Configuration c = new Configuration(this, (Configuration) parent, configurationId, true);
		configurations.add(c);
		dirty = true;
		return c;
	}

	Configuration addConfiguration(Configuration c) {
		configurations.add(c);
		return c;
	}

	public void removeConfiguration(String configurationId) {
		configurations.remove(getConfiguration(configurationId));
		dirty = true;
	}

	/** The project's name without white space, as the program's name; the launch made from it names the file. */
	public String getDefaultArtifactName() {
		return owner.getName().replaceAll("\\s", ""); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public boolean isDirty() {
		if (dirty)
			return true;
		for (Configuration c : configurations)
			if (c.isDirty())
				return true;
		return false;
	}

	public void setDirty(boolean d) {
		dirty = d;
		if (!d)
			for (Configuration c : configurations)
				c.setDirty(false);
	}

	/** Configurations are read from the project's settings each time; there is nothing to cache. */
	public void enableConfigurationCaching() {
	}

	public void disableConfigurationCaching() {
	}
}
