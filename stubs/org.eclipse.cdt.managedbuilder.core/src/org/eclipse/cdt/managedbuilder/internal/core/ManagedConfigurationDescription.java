/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.internal.core;

import java.util.List;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.core.resources.IProject;

/** The description of a configuration of a managed project. */
public class ManagedConfigurationDescription implements ICConfigurationDescription {
	private final Configuration configuration;

	public ManagedConfigurationDescription(Configuration configuration) {
		this.configuration = configuration;
	}

	public Configuration getConfiguration() {
		return configuration;
	}

	public String getId() {
		return configuration.getId();
	}

	public String getName() {
		return configuration.getName();
	}

	public ICProjectDescription getProjectDescription() {
		// Each call builds a new project description, and ManagedProjectDescription does not
		// override equals, so results from two calls never compare equal; in CDT a configuration
		// description returns the project description that holds it.
		return new ManagedProjectDescription((IProject) configuration.getOwner());
	}

	public List<MultipleReferenceInfo> getMultipleReferenceInfo() {
		return configuration.getReferences();
	}

	public void setMultipleReferenceInfo(List<MultipleReferenceInfo> references) {
		configuration.setReferences(references);
	}

	public boolean equals(Object o) {
		return o instanceof ManagedConfigurationDescription && ((ManagedConfigurationDescription) o).configuration == configuration;
	}

	public int hashCode() {
		return configuration.hashCode();
	}
}
