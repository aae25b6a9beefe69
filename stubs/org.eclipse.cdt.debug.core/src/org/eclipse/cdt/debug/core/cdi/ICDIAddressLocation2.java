/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi;

import org.eclipse.cdt.core.IAddress;

/** An address location that also knows its address as an IAddress (with its memory space). */
public interface ICDIAddressLocation2 extends ICDIAddressLocation {
	IAddress getIAddress();
}
