/*
 * Holds an unsigned address value together with the factory that made it; the width, the top value
 * and the memory space all come from that factory. Addition goes back through the factory with
 * truncation, so results wrap around. Ordering and distance use only the raw values, while
 * equality and the hash code also use the memory space.
 */
package com.elnerix.cdt.debug.cw.core;

import java.math.BigInteger;

import org.eclipse.cdt.core.IAddress;

/**
 * An address of a given width in bits, in one memory space of the target. Arithmetic wraps
 * around at the width.
 */
public class NBitAddress implements IAddress
{
	private final NbitAddressFactory m_factory;
	private final BigInteger m_value;

	/**
	 * There is no range check here; the factory's createAddress keeps every value in 0..max before
	 * calling this.
	 */
	NBitAddress(NbitAddressFactory factory, BigInteger value)
	{
		m_factory = factory;
		m_value = value;
	}

	public NbitAddressFactory getFactory()
	{
		return m_factory;
	}

	public int getMemorySpace()
	{
		return m_factory.getMemorySpace();
	}

	@Override
	public IAddress add(BigInteger offset)
	{
		// Truncation masks the sum to the width. For example, at 8 bits, 0xff plus 2 gives 0x101,
		// which the mask with 0xff turns into 0x01.
		return m_factory.createAddress(m_value.add(offset), true);
	}

	@Override
	public IAddress add(long offset)
	{
		return add(BigInteger.valueOf(offset));
	}

	@Override
	public BigInteger getMaxOffset()
	{
		// Gives 2 to the power of bits, for example 65536 for 16 bits.
		return m_factory.getMaxValue().add(BigInteger.ONE);
	}

	@Override
	public BigInteger distanceTo(IAddress other)
	{
		// The result is signed and not wrapped: it is negative when the other address is lower,
		// and the memory space is not checked.
		return other.getValue().subtract(m_value);
	}

	@Override
	public BigInteger getValue()
	{
		return m_value;
	}

	@Override
	public boolean isZero()
	{
		return m_value.signum() == 0;
	}

	@Override
	public boolean isMax()
	{
		return m_value.equals(m_factory.getMaxValue());
	}

	@Override
	public String toString(int radix)
	{
		return m_value.toString(radix);
	}

	/**
	 * For example 0x0000abcd for a 32-bit address.
	 */
	@Override
	public String toHexAddressString()
	{
		StringBuilder hex = new StringBuilder(m_value.toString(16));
		// Pads with leading zeros to the full digit count. For a 12-bit address with value 0xab,
		// this gives "0x0ab".
		while (hex.length() < getCharsNum())
		{
			hex.insert(0, '0');
		}
		return "0x" + hex; //$NON-NLS-1$
	}

	@Override
	public String toBinaryAddressString()
	{
		StringBuilder bin = new StringBuilder(m_value.toString(2));
		while (bin.length() < m_factory.getBits())
		{
			bin.insert(0, '0');
		}
		return "0b" + bin; //$NON-NLS-1$
	}

	/** The number of hex digits of an address of this width. */
	@Override
	public int getCharsNum()
	{
		// Rounds up to whole hex digits: 12 bits gives (12+3)/4 = 3.
		return (m_factory.getBits() + 3) / 4;
	}

	/** The size in bytes. */
	@Override
	public int getSize()
	{
		// Rounds up to whole bytes: 12 bits gives (12+7)/8 = 2.
		return (m_factory.getBits() + 7) / 8;
	}

	@Override
	public int compareTo(Object other)
	{
		// Ignores the memory space, unlike equals. An argument that is not an IAddress throws
		// ClassCastException.
		return m_value.compareTo(((IAddress) other).getValue());
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof IAddress))
		{
			return false;
		}
		// The memory spaces are compared only when the other object is also an NBitAddress; any
		// other IAddress is compared by value alone.
		if (obj instanceof NBitAddress && ((NBitAddress) obj).getMemorySpace() != getMemorySpace())
		{
			return false;
		}
		return m_value.equals(((IAddress) obj).getValue());
	}

	@Override
	public int hashCode()
	{
		return m_value.hashCode() * 31 + getMemorySpace();
	}

	@Override
	public String toString()
	{
		return toHexAddressString();
	}
}
