package com.elnerix.core.ide.cdt.toolchain;

import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.core.resources.IProject;

/**
 * A one-time upgrade of a project's build settings (the class of a hotfix contributed to
 * com.elnerix.core.ide.cdt.toolchain.ProjectHotFix); applied once per project, when it opens.
 */
public interface IProjectHotFix {

	void apply(IProject project, IManagedBuildInfo buildInfo);
}
