/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.macros;

import org.eclipse.cdt.core.cdtvariables.ICdtVariable;

public interface IBuildMacro extends ICdtVariable {
	int getMacroValueType();
	String getStringValue() throws BuildMacroException;
	String[] getStringListValue() throws BuildMacroException;
}
