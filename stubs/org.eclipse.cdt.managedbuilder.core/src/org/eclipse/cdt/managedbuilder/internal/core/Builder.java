/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.internal.core;

import org.eclipse.cdt.managedbuilder.core.IBuilder;

public abstract class Builder implements IBuilder {
	public abstract void resetWorkspaceParallelBuildOnVar();
}
