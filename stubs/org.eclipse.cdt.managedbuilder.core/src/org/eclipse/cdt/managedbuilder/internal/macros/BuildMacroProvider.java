/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.internal.macros;

import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.macros.IBuildMacroProvider;

public abstract class BuildMacroProvider implements IBuildMacroProvider {
	public static String[] getReferencedExplitFileMacros(ITool tool) {
		return new String[0];
	}

	public static String[] getReferencedExplitFileMacros(String expression, int contextType, Object contextData) {
		return new String[0];
	}
}
