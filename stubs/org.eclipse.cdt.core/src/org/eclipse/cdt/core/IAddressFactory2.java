/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.core;

import java.math.BigInteger;

public interface IAddressFactory2 extends IAddressFactory {
	IAddress createAddress(String addr, boolean truncate);
	IAddress createAddress(String addr, int radix, boolean truncate);
	IAddress createAddress(BigInteger addr, boolean truncate);
}
