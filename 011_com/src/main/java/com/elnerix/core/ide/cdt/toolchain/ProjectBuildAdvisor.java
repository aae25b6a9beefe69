/*
 * Tells the workspace to build referenced projects only for build trigger value 15, or when the
 * project has no managed build info. In every other case, building references is left to the
 * managed build system.
 */
package com.elnerix.core.ide.cdt.toolchain;

import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectBuildAdvisor;

public class ProjectBuildAdvisor implements IProjectBuildAdvisor
{

	/* (non-Javadoc)
	 * @see org.eclipse.core.resources.IProjectBuildAdvisor#shouldBuildReferences(org.eclipse.core.resources.IProject, int)
	 */
	public boolean shouldBuildReferences(IProject project, int trigger)
	{
		return trigger == 15 ||
				ManagedBuildManager.getBuildInfo(project) == null;
	}

}
