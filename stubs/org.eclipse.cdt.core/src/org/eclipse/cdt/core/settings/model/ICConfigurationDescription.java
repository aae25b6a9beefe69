/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.core.settings.model;

import java.util.List;

public interface ICConfigurationDescription {
	/** A project this configuration references, and which of its configurations (none: the active one). */
	class MultipleReferenceInfo {
		public String projectName;
		public List<String> configurationIds;

		public MultipleReferenceInfo(String projectName, List<String> configurationIds) {
			this.projectName = projectName;
			this.configurationIds = configurationIds;
		}
	}

	String getId();
	String getName();
	ICProjectDescription getProjectDescription();
	List<MultipleReferenceInfo> getMultipleReferenceInfo();
	void setMultipleReferenceInfo(List<MultipleReferenceInfo> references);
}
