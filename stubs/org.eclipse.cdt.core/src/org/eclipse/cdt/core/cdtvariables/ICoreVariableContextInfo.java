/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.core.cdtvariables;

public interface ICoreVariableContextInfo {
	int CONTEXT_CONFIGURATION = 3;
	int CONTEXT_WORKSPACE = 5;
	int CONTEXT_INSTALLATIONS = 6;
	int CONTEXT_ECLIPSEENV = 7;

	int getContextType();
	Object getContextData();
}
