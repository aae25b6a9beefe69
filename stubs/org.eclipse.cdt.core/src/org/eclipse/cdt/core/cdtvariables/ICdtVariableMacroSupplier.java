/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.core.cdtvariables;

/** Supplies build macros for a context (a configuration description, the workspace ...). */
public interface ICdtVariableMacroSupplier {
	ICdtVariable getMacro(String name, int contextType, Object contextData);
	ICdtVariable[] getMacros(int contextType, Object contextData);
}
