/*
 * Describes a position by file, function, line and address. One constructor takes all four, the
 * other copies whichever ones an ICDILocation provides. Only the line and address can be changed
 * later, and equals and hashCode let locators serve as keys.
 */
package com.elnerix.cdt.debug.cw.core.cdi.model;

import java.math.BigInteger;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.debug.core.cdi.ICDIAddressLocation;
import org.eclipse.cdt.debug.core.cdi.ICDIFileLocation;
import org.eclipse.cdt.debug.core.cdi.ICDIFunctionLocation;
import org.eclipse.cdt.debug.core.cdi.ICDILineLocation;
import org.eclipse.cdt.debug.core.cdi.ICDILocation;
import org.eclipse.cdt.debug.core.cdi.ICDILocator;

/**
 * Where something is: a source file and line, a function and an address; any of them may be
 * unknown (null, or 0 for the line).
 */
public class Locator implements ICDILocator
{
	private String m_file;
	private String m_function;
	private int m_line;
	private IAddress m_address;

	public Locator(String file, String function, int line, IAddress address)
	{
		m_file = file;
		m_function = function;
		m_line = line;
		m_address = address;
	}

	/**
	 * The locator of what the location gives (a line, a function or an address).
	 */
	public Locator(ICDILocation location)
	{
		// The checks are independent rather than else-if, so a location implementing several
		// interfaces fills several fields; anything it gives nothing for stays null, or 0 for the
		// line.
		if (location instanceof ICDIFileLocation)
		{
			m_file = ((ICDIFileLocation) location).getFile();
		}
		if (location instanceof ICDILineLocation)
		{
			m_line = ((ICDILineLocation) location).getLineNumber();
		}
		if (location instanceof ICDIFunctionLocation)
		{
			m_function = ((ICDIFunctionLocation) location).getFunction();
		}
		// Only this package's AddressLocation supplies an address; any other location leaves
		// m_address null.
		if (location instanceof AddressLocation)
		{
			m_address = ((AddressLocation) location).getIAddress();
		}
	}

	@Override
	public String getFile()
	{
		return m_file;
	}

	@Override
	public String getFunction()
	{
		return m_function;
	}

	@Override
	public int getLineNumber()
	{
		return m_line;
	}

	public void setLineNumber(int line)
	{
		m_line = line;
	}

	@Override
	public BigInteger getAddress()
	{
		return m_address != null ? m_address.getValue() : null;
	}

	public IAddress getIAddress()
	{
		return m_address;
	}

	public void setIAddress(IAddress address)
	{
		m_address = address;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (!(obj instanceof Locator))
		{
			return false;
		}
		Locator other = (Locator) obj;
		// All four parts must agree, and addresses compare by numeric value through getAddress, so
		// two IAddress objects with the same value match.
		return m_line == other.m_line && same(m_file, other.m_file) && same(m_function, other.m_function)
				&& same(getAddress(), other.getAddress());
	}

	private static boolean same(Object a, Object b)
	{
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode()
	{
		return (m_file != null ? m_file.hashCode() : 0) * 31 + m_line;
	}
}
