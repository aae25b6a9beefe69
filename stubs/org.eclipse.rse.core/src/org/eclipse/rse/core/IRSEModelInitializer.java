/* Stand-in for Eclipse RSE (org.eclipse.rse.core): only the members this project calls. */
package org.eclipse.rse.core;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

/**
 * Runs once after the hosts are loaded, before RSE reports its start complete; contributed through
 * the extension point org.eclipse.rse.core.modelInitializers.
 */
public interface IRSEModelInitializer {

	IStatus run(IProgressMonitor monitor);
}
