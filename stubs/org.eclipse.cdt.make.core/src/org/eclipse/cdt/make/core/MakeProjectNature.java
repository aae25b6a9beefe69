/* Stand-in for Eclipse CDT (org.eclipse.cdt.make.core): only the members this project calls. */
package org.eclipse.cdt.make.core;

import org.eclipse.cdt.core.CProjectNature;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

public class MakeProjectNature extends CProjectNature {
	public static final String NATURE_ID = "org.eclipse.cdt.make.core.makeNature"; //$NON-NLS-1$

	public static void addNature(IProject project, IProgressMonitor monitor) throws CoreException {
		addNature(project, NATURE_ID, monitor);
	}
}
