/* Stand-in for Eclipse RSE (org.eclipse.rse.core): only the members this project calls. */
package org.eclipse.rse.internal.core.model;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.rse.core.AbstractRSESystemType;

/**
 * A system type declared in plugin.xml through org.eclipse.rse.core.systemTypes: element systemType
 * with id, name, label, description, icon, subsystemConfigurationIds (';'-separated) and property
 * children (name, value).
 */
public class DeclaredSystemType extends AbstractRSESystemType {

	private final String[] subsystemConfigurationIds;

	public DeclaredSystemType(IConfigurationElement element) {
		super(element.getAttribute("id"), element.getAttribute("name"), element.getAttribute("label"), element.getAttribute("description"),
				Platform.getBundle(element.getContributor().getName()));
		String ids = element.getAttribute("subsystemConfigurationIds");
		subsystemConfigurationIds = ids == null ? new String[0] : ids.split("\\s*;\\s*");
		if (element.getAttribute("icon") != null)
			properties.put("icon", element.getAttribute("icon"));
		for (IConfigurationElement property : element.getChildren("property"))
			properties.put(property.getAttribute("name"), property.getAttribute("value"));
	}

	public String[] getSubsystemConfigurationIds() {
		return subsystemConfigurationIds;
	}
}
