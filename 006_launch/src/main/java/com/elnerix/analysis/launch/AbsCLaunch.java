/*
 * Lazily creates one shared C launch delegate and makes the inherited binary verification public,
 * so other code can check an executable against a C project through getInstance().verifyBinary.
 * Its launch method has an empty body.
 */
package com.elnerix.analysis.launch;

import org.eclipse.cdt.core.IBinaryParser;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.launch.AbstractCLaunchDelegate;
import org.eclipse.cdt.launch.internal.ui.LaunchUIPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;

/**
 * Shared C launch delegate that exposes binary verification.
 */
public class AbsCLaunch extends AbstractCLaunchDelegate {
	private static AbsCLaunch ref;

	/**
	 * Synchronized, so callers racing on the first request still share one instance.
	 */
	public static synchronized AbsCLaunch getInstance() {
	    if (ref ==null) {
	        ref = new AbsCLaunch();
	    }
	    return ref;
	}

	protected String getPluginID() {
		return LaunchUIPlugin.getUniqueIdentifier();
	}


	/**
	 * Calls the inherited check unchanged and only widens its visibility.
	 */
	public IBinaryParser.IBinaryObject verifyBinary(ICProject proj, IPath exePath) throws CoreException {
		return super.verifyBinary(proj, exePath);
	}

	public void launch( ILaunchConfiguration config, String mode, ILaunch launch, IProgressMonitor monitor) throws CoreException {

	}
}
