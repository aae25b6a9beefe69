/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.utils;

import java.math.BigInteger;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.core.IAddressFactory2;

public class Addr32Factory implements IAddressFactory2 {
	public IAddress getZero() {
		return Addr32.ZERO;
	}

	public IAddress getMax() {
		return Addr32.MAX;
	}

	public IAddress createAddress(String addr) {
		return createAddress(addr, true);
	}

	public IAddress createAddress(String addr, boolean truncate) {
		return new Addr32(AddrParse.parse(addr, 10).longValue(), truncate);
	}

	public IAddress createAddress(String addr, int radix) {
		return createAddress(addr, radix, true);
	}

	public IAddress createAddress(String addr, int radix, boolean truncate) {
		return new Addr32(AddrParse.parse(addr, radix).longValue(), truncate);
	}

	public IAddress createAddress(BigInteger addr) {
		return createAddress(addr, true);
	}

	public IAddress createAddress(BigInteger addr, boolean truncate) {
		if (!truncate && (addr.signum() < 0 || addr.bitLength() > 32))
			throw new IllegalArgumentException("Address out of range: " + addr); //$NON-NLS-1$
		return new Addr32(addr.longValue(), true);
	}
}
