/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.model;

/** Says which source files' variables to show. */
public interface IVariablesFilter {
	boolean accept(String filePath);
}
