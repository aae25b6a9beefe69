/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.model;

import java.math.BigInteger;

import org.eclipse.cdt.debug.core.cdi.CDIException;

/** A value that is an address, and the memory space it points into. */
public interface ICDIAddressValue extends ICDIValue {
	class AddressHolder {
		public final BigInteger address;
		public final String memorySpaceID;

		public AddressHolder(BigInteger address, String memorySpaceID) {
			this.address = address;
			this.memorySpaceID = memorySpaceID;
		}
	}

	AddressHolder getAddressValue() throws CDIException;
}
