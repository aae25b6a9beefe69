/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.core;

public interface IToolChain extends IHoldsOptions {
	IToolChain getSuperClass();
	IConfiguration getParent();
	ITool[] getTools();
	ITargetPlatform getTargetPlatform();
	IBuilder getBuilder();
	void setDirty(boolean dirty);
}
