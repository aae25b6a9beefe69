/* Stand-in for Eclipse CDT (org.eclipse.cdt.make.core): only the members this project calls. */
package org.eclipse.cdt.make.core.scannerconfig;

import org.eclipse.cdt.core.CProjectNature;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;

public class ScannerConfigNature extends CProjectNature {
	public static final String NATURE_ID = "org.eclipse.cdt.make.core.ScannerConfigNature"; //$NON-NLS-1$

	public static void addScannerConfigNature(IProject project) throws CoreException {
		addNature(project, NATURE_ID, null);
	}
}
