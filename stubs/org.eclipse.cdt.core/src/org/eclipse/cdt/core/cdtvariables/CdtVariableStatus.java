/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.core.cdtvariables;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.core.runtime.Status;

public class CdtVariableStatus extends Status implements ICdtVariableStatus {
	private final String macroName;

	public CdtVariableStatus(String message, String macroName) {
		super(ERROR, CCorePlugin.PLUGIN_ID, message);
		this.macroName = macroName;
	}

	public String getReferencedMacroName() {
		return macroName;
	}
}
