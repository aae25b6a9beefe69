/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.model;

/** Makes the custom format of a format number; contributed to org.eclipse.cdt.debug.core.customVariableFormats. */
public interface ICCustomVariableFormatFactory {
	CVariableFormat createFormat(int formatNumber);
}
