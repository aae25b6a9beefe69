/*
 * Wraps an IAddress for CDT; getAddress gives its numeric value, and getIAddress gives the object
 * itself.
 */
package com.elnerix.cdt.debug.cw.core.cdi.model;

import java.math.BigInteger;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.debug.core.cdi.ICDIAddressLocation2;

/**
 * An address of the target.
 */
public class AddressLocation implements ICDIAddressLocation2
{
	private final IAddress m_address;

	public AddressLocation(IAddress address)
	{
		m_address = address;
	}

	@Override
	public BigInteger getAddress()
	{
		// A null address gives null here instead of failing.
		return m_address != null ? m_address.getValue() : null;
	}

	public IAddress getIAddress()
	{
		return m_address;
	}
}
