/* Stand-in for Eclipse RSE (org.eclipse.rse.core): only the members this project calls. */
package org.eclipse.rse.core.subsystems;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;

/** Base of the subsystem configurations; takes its id from its extension. */
public abstract class SubSystemConfiguration implements ISubSystemConfiguration, IExecutableExtension {

	private String id;

	public void setInitializationData(IConfigurationElement config, String propertyName, Object data) {
		id = config.getAttribute("id");
	}

	public String getId() {
		return id;
	}
}
