/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi;

/** Where a frame or breakpoint is: file, function, line and address. */
public interface ICDILocator extends ICDILineLocation, ICDIFunctionLocation, ICDIAddressLocation {
}
