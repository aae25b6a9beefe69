/* Stand-in for Eclipse CDT (org.eclipse.cdt.dsf.ui): only the members this project calls. */
package org.eclipse.cdt.debug.internal.ui.disassembly.dsf;

import java.math.BigInteger;

/** The range of one disassembled instruction. */
public class DisassemblyPosition extends AddressRangePosition {
	public DisassemblyPosition(int offset, int length, BigInteger addressOffset, BigInteger addressLength) {
		super(offset, length, addressOffset, addressLength);
	}
}
