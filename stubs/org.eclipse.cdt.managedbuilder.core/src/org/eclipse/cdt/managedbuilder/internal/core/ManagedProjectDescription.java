/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.internal.core;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescriptionProvider;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;

/** The description of a managed project: a view of its build settings, read each time. */
public class ManagedProjectDescription implements ICProjectDescription {
	/** Contributed to org.eclipse.cdt.core.CConfigurationDataProvider. */
	public static class Provider implements ICProjectDescriptionProvider {
		public ICProjectDescription createDescription(IProject project) {
			return ManagedBuildManager.getBuildInfo(project) != null ? new ManagedProjectDescription(project) : null;
		}

		public void applyDescription(IProject project, ICProjectDescription description) {
			ManagedBuildManager.saveBuildInfo(project, true);
		}
	}

	private final IProject project;

	public ManagedProjectDescription(IProject project) {
		this.project = project;
	}

	public IProject getProject() {
		return project;
	}

	public ICConfigurationDescription[] getConfigurations() {
		List<ICConfigurationDescription> l = new ArrayList<ICConfigurationDescription>();
		IManagedBuildInfo info = ManagedBuildManager.getBuildInfo(project);
		if (info != null && info.getManagedProject() != null)
			for (IConfiguration c : info.getManagedProject().getConfigurations())
				l.add(ManagedBuildManager.getDescriptionForConfiguration(c));
		return l.toArray(new ICConfigurationDescription[l.size()]);
	}

	public ICConfigurationDescription getActiveConfiguration() {
		IManagedBuildInfo info = ManagedBuildManager.getBuildInfo(project);
		return info != null ? ManagedBuildManager.getDescriptionForConfiguration(info.getDefaultConfiguration()) : null;
	}

	public ICConfigurationDescription getConfigurationById(String id) {
		for (ICConfigurationDescription d : getConfigurations())
			if (d.getId().equals(id))
				return d;
		return null;
	}

	public ICConfigurationDescription getConfigurationByName(String name) {
		for (ICConfigurationDescription d : getConfigurations())
			if (d.getName().equals(name))
				return d;
		return null;
	}
}
