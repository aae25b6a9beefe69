/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.core;

public interface IResourceConfiguration extends IResourceInfo {
	void setExclude(boolean excluded);
	boolean isExcluded();
}
