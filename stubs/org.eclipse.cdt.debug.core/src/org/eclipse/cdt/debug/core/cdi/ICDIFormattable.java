/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi;

/** A value that can be shown in several formats. */
public interface ICDIFormattable {
}
