/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.core;

import java.math.BigInteger;

public interface IAddressFactory {
	IAddress getZero();
	IAddress getMax();
	IAddress createAddress(String addr);
	IAddress createAddress(String addr, int radix);
	IAddress createAddress(BigInteger addr);
}
