/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.utils;

import java.math.BigInteger;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.core.IAddressFactory2;

public class Addr64Factory implements IAddressFactory2 {
	public IAddress getZero() {
		return Addr64.ZERO;
	}

	public IAddress getMax() {
		return Addr64.MAX;
	}

	public IAddress createAddress(String addr) {
		return createAddress(addr, true);
	}

	public IAddress createAddress(String addr, boolean truncate) {
		return new Addr64(AddrParse.parse(addr, 10), truncate);
	}

	public IAddress createAddress(String addr, int radix) {
		return createAddress(addr, radix, true);
	}

	public IAddress createAddress(String addr, int radix, boolean truncate) {
		return new Addr64(AddrParse.parse(addr, radix), truncate);
	}

	public IAddress createAddress(BigInteger addr) {
		return new Addr64(addr);
	}

	public IAddress createAddress(BigInteger addr, boolean truncate) {
		return new Addr64(addr, truncate);
	}
}
