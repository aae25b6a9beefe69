package com.elnerix.cdt.debug.cw.core;

import java.math.BigInteger;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.core.IAddressFactory2;

/**
 * Makes the addresses of one width and memory space of a target.
 */
public class NbitAddressFactory implements IAddressFactory2
{
	private final int m_bits;
	private final int m_memorySpace;
	private final BigInteger m_max;

	public NbitAddressFactory(int bits, int memorySpace)
	{
		m_bits = bits;
		m_memorySpace = memorySpace;
		m_max = BigInteger.ONE.shiftLeft(bits).subtract(BigInteger.ONE);
	}

	public int getBits()
	{
		return m_bits;
	}

	public int getMemorySpace()
	{
		return m_memorySpace;
	}

	BigInteger getMaxValue()
	{
		return m_max;
	}

	@Override
	public IAddress getZero()
	{
		return new NBitAddress(this, BigInteger.ZERO);
	}

	@Override
	public IAddress getMax()
	{
		return new NBitAddress(this, m_max);
	}

	@Override
	public IAddress createAddress(String addr)
	{
		return createAddress(addr, false);
	}

	@Override
	public IAddress createAddress(String addr, int radix)
	{
		return createAddress(addr, radix, false);
	}

	@Override
	public IAddress createAddress(BigInteger addr)
	{
		return createAddress(addr, false);
	}

	/**
	 * Reads "0x..." as hex, "0b..." as binary and anything else as decimal.
	 */
	@Override
	public IAddress createAddress(String addr, boolean truncate)
	{
		String text = addr.trim().toLowerCase();
		if (text.startsWith("0x")) //$NON-NLS-1$
		{
			return createAddress(new BigInteger(text.substring(2), 16), truncate);
		}
		if (text.startsWith("0b")) //$NON-NLS-1$
		{
			return createAddress(new BigInteger(text.substring(2), 2), truncate);
		}
		return createAddress(new BigInteger(text), truncate);
	}

	@Override
	public IAddress createAddress(String addr, int radix, boolean truncate)
	{
		return createAddress(new BigInteger(addr.trim(), radix), truncate);
	}

	/**
	 * A value out of 0..max throws NumberFormatException, unless truncate is set: then it is taken
	 * modulo 2^bits.
	 */
	@Override
	public IAddress createAddress(BigInteger addr, boolean truncate)
	{
		if (addr.signum() < 0 || addr.compareTo(m_max) > 0)
		{
			if (!truncate)
			{
				throw new NumberFormatException(addr.toString(16));
			}
			addr = addr.and(m_max);
		}
		return new NBitAddress(this, addr);
	}
}
