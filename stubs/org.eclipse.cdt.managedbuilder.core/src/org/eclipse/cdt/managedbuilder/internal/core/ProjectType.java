/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.internal.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IProjectType;
import org.eclipse.core.runtime.IConfigurationElement;

/** A kind of project (executable, library ...) and the configurations it offers. */
public class ProjectType extends BuildObject implements IProjectType {
	private final List<Configuration> configurations = new ArrayList<Configuration>();

	ProjectType(IConfigurationElement e, Map<String, BuildObject> map) {
		super(e);
		for (IConfigurationElement c : e.getChildren("configuration")) //$NON-NLS-1$
			configurations.add(ManagedBuildModel.register(new Configuration(c, this, map), map));
	}

	public boolean isAbstract() {
		return "true".equals(attribute("isAbstract")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public IConfiguration[] getConfigurations() {
		List<IConfiguration> l = new ArrayList<IConfiguration>(configurations);
		if (superClass != null)
			for (IConfiguration c : ((ProjectType) superClass).getConfigurations())
				l.add(c);
		return l.toArray(new IConfiguration[l.size()]);
	}

	public IConfiguration getConfiguration(String configurationId) {
		for (IConfiguration c : getConfigurations())
			if (c.getId().equals(configurationId))
				return c;
		return null;
	}

	void resolve(Map<String, BuildObject> map) {
		super.resolve(map);
		for (Configuration c : configurations)
			c.resolve(map);
	}
}
