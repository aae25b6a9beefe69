/*
 * Code position given only by a non-null address; it matches any address location holding a
 * numerically equal BigInteger.
 */
package com.elnerix.analysis.analysispoints.internal;

import java.math.BigInteger;

public class AddressLocation implements IAIAddressLocation {

	private BigInteger m_address;

	public AddressLocation(BigInteger address) {
		if (address == null)
			throw new IllegalArgumentException();
		m_address = address;
	}
	
	public BigInteger getAddress() {
		return m_address;
	}

	public boolean equals(IAILocation location) {
		if (location == this)
			return true;
		// Any IAIAddressLocation can match, including a Locator; a null address on the other side
		// never matches.
		if (location instanceof IAIAddressLocation) { 
			IAIAddressLocation input = (IAIAddressLocation) location;
			BigInteger address2 = input.getAddress();
			if ((m_address != null) && (m_address.equals(address2)))
				return true;
		}
		return false;
	}
}
