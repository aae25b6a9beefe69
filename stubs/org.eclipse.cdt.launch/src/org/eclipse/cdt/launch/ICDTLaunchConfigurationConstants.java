/* Stand-in for Eclipse CDT (org.eclipse.cdt.launch): only the members this project calls. */
package org.eclipse.cdt.launch;

public interface ICDTLaunchConfigurationConstants extends org.eclipse.cdt.debug.core.ICDTLaunchConfigurationConstants {
}
