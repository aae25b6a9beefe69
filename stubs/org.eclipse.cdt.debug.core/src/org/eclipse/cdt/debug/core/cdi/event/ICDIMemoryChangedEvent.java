/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.event;

import java.math.BigInteger;

/** The source memory block changed at these addresses. */
public interface ICDIMemoryChangedEvent extends ICDIChangedEvent {
	BigInteger[] getAddresses();
}
