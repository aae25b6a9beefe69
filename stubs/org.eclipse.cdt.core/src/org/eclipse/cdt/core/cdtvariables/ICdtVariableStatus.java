/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.core.cdtvariables;

import org.eclipse.core.runtime.IStatus;

public interface ICdtVariableStatus extends IStatus {
	String getReferencedMacroName();
}
