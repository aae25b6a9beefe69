/* Stand-in for Eclipse CDT (org.eclipse.cdt.launch): only the members this project calls. */
package org.eclipse.cdt.launch;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.variables.VariablesPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;

public class LaunchUtils {
	/** Replaces the platform's string variables (${workspace_loc} ...) in the value; the rest stays. */
	public static String resolveCdtMacros(String value, ILaunchConfiguration config) {
		if (value == null || value.indexOf("${") < 0) //$NON-NLS-1$
			return value;
		try {
			return VariablesPlugin.getDefault().getStringVariableManager().performStringSubstitution(value, false);
		} catch (CoreException e) {
			return value;
		}
	}
}
