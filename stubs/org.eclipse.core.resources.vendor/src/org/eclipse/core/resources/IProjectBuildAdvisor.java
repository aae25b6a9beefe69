/* Stand-in for the vendor-patched Eclipse platform (org.eclipse.core.resources): only the members this project calls. */
package org.eclipse.core.resources;

/**
 * Asked whether the projects that a project references are to be built with it.
 */
public interface IProjectBuildAdvisor {

	boolean shouldBuildReferences(IProject project, int trigger);
}
