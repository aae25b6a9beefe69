/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.utils;

import java.math.BigInteger;

import org.eclipse.cdt.core.IAddress;

/** A 64-bit address. */
public class Addr64 implements IAddress {
	private static final BigInteger MASK = BigInteger.ONE.shiftLeft(64).subtract(BigInteger.ONE);
	public static final Addr64 ZERO = new Addr64(BigInteger.ZERO);
	public static final Addr64 MAX = new Addr64(MASK);

	private final BigInteger address;

	public Addr64(BigInteger value) {
		this(value, true);
	}

	public Addr64(BigInteger value, boolean truncate) {
		if (!truncate && (value.signum() < 0 || value.compareTo(MASK) > 0))
			throw new IllegalArgumentException("Address out of range: " + value); //$NON-NLS-1$
		address = value.and(MASK);
	}

	public Addr64(String addr) {
		this(addr.startsWith("0x") || addr.startsWith("0X") ? new BigInteger(addr.substring(2), 16) : new BigInteger(addr)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public Addr64(String addr, int radix) {
		this(new BigInteger(addr, radix));
	}

	public IAddress add(BigInteger offset) {
		return new Addr64(address.add(offset));
	}

	public IAddress add(long offset) {
		return new Addr64(address.add(BigInteger.valueOf(offset)));
	}

	public BigInteger getMaxOffset() {
		return MASK;
	}

	public BigInteger distanceTo(IAddress other) {
		return other.getValue().subtract(getValue());
	}

	public BigInteger getValue() {
		return address;
	}

	public boolean isZero() {
		return address.signum() == 0;
	}

	public boolean isMax() {
		return address.equals(MASK);
	}

	public int compareTo(Object other) {
		return getValue().compareTo(((IAddress) other).getValue());
	}

	public String toString(int radix) {
		return address.toString(radix);
	}

	public String toHexAddressString() {
		String s = address.toString(16);
		return "0x" + "0".repeat(16 - s.length()) + s; //$NON-NLS-1$ //$NON-NLS-2$
	}

	public String toBinaryAddressString() {
		String s = address.toString(2);
		return "0b" + "0".repeat(64 - s.length()) + s; //$NON-NLS-1$ //$NON-NLS-2$
	}

	public int getCharsNum() {
		return 16;
	}

	public int getSize() {
		return 8;
	}

	public boolean equals(Object o) {
		return o instanceof IAddress && getValue().equals(((IAddress) o).getValue());
	}

	public int hashCode() {
		return address.hashCode();
	}

	public String toString() {
		return toString(10);
	}
}
