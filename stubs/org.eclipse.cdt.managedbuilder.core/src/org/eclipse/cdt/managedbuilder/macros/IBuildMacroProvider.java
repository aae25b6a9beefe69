/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.macros;

public interface IBuildMacroProvider {
	int CONTEXT_FILE = 1;
	int CONTEXT_OPTION = 2;
	int CONTEXT_CONFIGURATION = 3;
	int CONTEXT_PROJECT = 4;
	int CONTEXT_WORKSPACE = 5;
	int CONTEXT_INSTALLATIONS = 6;
	int CONTEXT_ECLIPSEENV = 7;

	String resolveValue(String value, String nonexistentMacrosValue, String listDelimiter, int contextType,
			Object contextData) throws BuildMacroException;
	String resolveValueToMakefileFormat(String value, String nonexistentMacrosValue, String listDelimiter,
			int contextType, Object contextData) throws BuildMacroException;
}
