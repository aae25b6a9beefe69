/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.core;

import java.math.BigInteger;

public interface IAddress extends Comparable<Object> {
	IAddress add(BigInteger offset);
	IAddress add(long offset);
	BigInteger getMaxOffset();
	BigInteger distanceTo(IAddress other);
	BigInteger getValue();
	boolean isZero();
	boolean isMax();
	String toString(int radix);
	String toHexAddressString();
	String toBinaryAddressString();
	int getCharsNum();
	int getSize();
}
