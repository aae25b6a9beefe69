/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.model;

/** A format of its own that a debugger adds to the built-in ones. */
public interface ICCustomVariableFormat {
	int getFormatNumber();
}
