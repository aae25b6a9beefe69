/* Stand-in for Eclipse CDT (org.eclipse.cdt.dsf.ui): only the members this project calls. */
package org.eclipse.cdt.debug.internal.ui.disassembly.dsf;

import java.math.BigInteger;

import org.eclipse.jface.text.Position;

/** A range of a disassembly document and the addresses it shows. */
public class AddressRangePosition extends Position {
	public BigInteger fAddressOffset;
	public BigInteger fAddressLength;
	public boolean fValid = true;

	public AddressRangePosition(BigInteger addressOffset, BigInteger addressLength) {
		super(0, 0);
		fAddressOffset = addressOffset;
		fAddressLength = addressLength;
	}

	public AddressRangePosition(int offset, int length, BigInteger addressOffset, BigInteger addressLength) {
		super(offset, length);
		fAddressOffset = addressOffset;
		fAddressLength = addressLength;
	}

	public boolean containsAddress(BigInteger address) {
		return address.compareTo(fAddressOffset) >= 0 && address.compareTo(fAddressOffset.add(fAddressLength)) < 0;
	}
}
