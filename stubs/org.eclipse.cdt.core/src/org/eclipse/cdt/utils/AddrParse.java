/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.utils;

import java.math.BigInteger;

/** Reads an address written in the given radix, or in hex when it starts with 0x. */
class AddrParse {
	static BigInteger parse(String addr, int radix) {
		String s = addr.trim();
		if (s.startsWith("0x") || s.startsWith("0X")) //$NON-NLS-1$ //$NON-NLS-2$
			return new BigInteger(s.substring(2), 16);
		return new BigInteger(s, radix);
	}
}
