package com.elnerix.core.ide.cdt.toolchain;

import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.core.resources.IProject;

/**
 * A project hot fix that names itself and may bring further hot fixes (a hotfix contributed with
 * aggregator="true"). Each is applied once per project, under its ID.
 */
public interface IProjectHotFix2 {

	void apply(IProject project, IManagedBuildInfo buildInfo);

	/**
	 * @return the ID under which the project remembers that the fix was applied
	 */
	String getUniquePersistentID();

	/**
	 * @return the hot fixes that come with this one, or null
	 */
	IProjectHotFix2[] getAggregatedHotFixes();
}
