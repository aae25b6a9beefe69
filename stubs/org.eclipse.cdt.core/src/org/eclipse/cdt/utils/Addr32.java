/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.utils;

import java.math.BigInteger;

import org.eclipse.cdt.core.IAddress;

/** A 32-bit address. */
public class Addr32 implements IAddress {
	public static final Addr32 ZERO = new Addr32(0);
	public static final Addr32 MAX = new Addr32(0xffffffffL);
	private static final long MASK = 0xffffffffL;

	private final long address;

	public Addr32(long value) {
		this(value, true);
	}

	public Addr32(long value, boolean truncate) {
		if (!truncate && (value < 0 || value > MASK))
			throw new IllegalArgumentException("Address out of range: " + value); //$NON-NLS-1$
		address = value & MASK;
	}

	public Addr32(String addr) {
		this(Long.decode(addr).longValue());
	}

	public Addr32(String addr, int radix) {
		this(Long.parseLong(addr, radix));
	}

	public IAddress add(BigInteger offset) {
		return new Addr32(address + offset.longValue());
	}

	public IAddress add(long offset) {
		return new Addr32(address + offset);
	}

	public BigInteger getMaxOffset() {
		return BigInteger.valueOf(MASK);
	}

	public BigInteger distanceTo(IAddress other) {
		return other.getValue().subtract(getValue());
	}

	public BigInteger getValue() {
		return BigInteger.valueOf(address);
	}

	public boolean isZero() {
		return address == 0;
	}

	public boolean isMax() {
		return address == MASK;
	}

	public int compareTo(Object other) {
		return getValue().compareTo(((IAddress) other).getValue());
	}

	public String toString(int radix) {
		return Long.toString(address, radix);
	}

	public String toHexAddressString() {
		String s = Long.toHexString(address);
		return "0x" + "00000000".substring(s.length()) + s; //$NON-NLS-1$ //$NON-NLS-2$
	}

	public String toBinaryAddressString() {
		String s = Long.toBinaryString(address);
		return "0b" + "0".repeat(32 - s.length()) + s; //$NON-NLS-1$ //$NON-NLS-2$
	}

	public int getCharsNum() {
		return 8;
	}

	public int getSize() {
		return 4;
	}

	public boolean equals(Object o) {
		return o instanceof IAddress && getValue().equals(((IAddress) o).getValue());
	}

	public int hashCode() {
		return (int) (address ^ (address >>> 32));
	}

	public String toString() {
		return toString(10);
	}
}
