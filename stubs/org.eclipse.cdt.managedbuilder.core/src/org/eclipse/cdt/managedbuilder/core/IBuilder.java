/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.core;

import org.eclipse.cdt.managedbuilder.makegen.IManagedBuilderMakefileGenerator;

import org.eclipse.core.runtime.IPath;

public interface IBuilder extends IHoldsOptions {
	IManagedBuilderMakefileGenerator getBuildFileGenerator();
	boolean isInternalBuilder();
	IPath getBuildLocation();
}
