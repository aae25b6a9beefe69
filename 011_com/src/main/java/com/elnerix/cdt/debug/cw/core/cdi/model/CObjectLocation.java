/*
 * Describes where a value lives: either a memory address with its memory-space ID, or a
 * register-location string. Both forms get a display string. The constructor that takes the union
 * ObjectLocation picks one of the two init paths from its discriminator. For addresses, the string
 * is the hex address, plus a backtick and the space name when the session's debugger asks for the
 * space to be shown. equals and hashCode compare address plus space ID when an address exists and
 * the location string otherwise. GlobalVariablesCache uses isMemoryLocation and getMemoryAddress
 * to find cached variables that a memory write overlaps.
 */
package com.elnerix.cdt.debug.cw.core.cdi.model;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.Debugger;
import com.elnerix.cdt.debug.cw.core.cdi.Session;
import com.elnerix.cdt.debug.cw.core.utils.AddressUtils;

import cwdbg.Address;
import cwdbg.ObjectLocation;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIObjectLocation;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.omg.CORBA.BAD_OPERATION;

public class CObjectLocation extends CObject implements ICDIObjectLocation
{
	private String m_location; 
	private IAddress m_address;
	/**
	 * Stays -1 for register locations; set only by InitAddressLocation.
	 */
	private int m_memorySpaceID = -1;
	
	public CObjectLocation(ICDITarget target, String location)
	{
		super(target);
		InitRegisterLocation(location);
	}

	public CObjectLocation(ICDITarget target, Address addr)
	{
		super(target);
		InitAddressLocation(addr);
	}
	
	public CObjectLocation(ICDITarget target, ObjectLocation location)
	{
		super(target);

		try
		{
			// Discriminator 0 selects the address arm, 1 the register arm; any other value leaves
			// every field unset apart from the -1 space ID.
			switch (location.discriminator().value())
			{
				case 0 :
					InitAddressLocation(location.addressLocation());	
					break;
				case 1 :
					InitRegisterLocation(location.registerLocation());
					break;
				default:
					CWExceptionLogger.logAssert(false, "Unsupported location union descriminator."); //$NON-NLS-1$
					break;
			}
		}
		catch (BAD_OPERATION ex)
		{
			// A BAD_OPERATION from the CORBA union accessors is only logged, which can leave
			// m_location and m_address null; equals and hashCode allow for a null m_location.
			CWExceptionLogger.log(ex);
		}
	}
	
	private void InitAddressLocation(Address addr)
	{
		m_address = AddressUtils.getAddress(addr, this);
		// The space ID is read back from the built IAddress, so it matches what equals and
		// hashCode later compare.
		m_memorySpaceID = AddressUtils.getMemorySpace(m_address);
		Target target = (Target)getTarget();
		m_location = m_address.toHexAddressString();
		Debugger debugger = ((Session)target.getSession()).getDebugger();
		// When the space is shown, the string becomes the hex address followed by a backtick and
		// the space name.
		if (debugger.showMemorySpace(target, m_memorySpaceID))
		{
			String memSpaceName = target.numericIDTomemSpaceName(m_memorySpaceID);
			// An empty name means the ID has no registered name: the string keeps only the hex
			// part and an assertion is logged.
			if (!memSpaceName.equals("")) //$NON-NLS-1$
			{
				m_location += '`';
				m_location += memSpaceName;
			}
			else
			{
				CWExceptionLogger.logAssert(false, "unregistered memory space with ID " + m_memorySpaceID); //$NON-NLS-1$
			}
		}
	}
	
	private void InitRegisterLocation(String location)
	{
		m_location = location;
		// Register strings must not look like hex addresses; a violation is only logged and the
		// string is still kept.
		CWExceptionLogger.logAssert(!location.startsWith("0x"), "Invalid register location"); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	/**
	 * Overload for the interface type. CObjectLocation arguments go to equals(Object); other
	 * implementations log an assertion and are compared by location string.
	 */
	public boolean equals(ICDIObjectLocation location) 
	{
		try 
		{
			if (location instanceof CObjectLocation) return equals((Object)location);
			CWExceptionLogger.logAssert(false, "comparing different implementations of ICDIValueLocation."); //$NON-NLS-1$
			return m_location.equals(location.getLocationString()); 
		} 
		catch (CDIException e) 
		{
			CWExceptionLogger.log(e);
			return false;
		}		
	}
	
	/* Implementation of ICDIObjectLocation */

	public String getLocationString() throws CDIException 
	{
		return m_location;
	}

	/* end of ICDIObjectLocation implementation */
	
	public IAddress getMemoryAddress()
	{
		return m_address;
	}

	public boolean isMemoryLocation()
	{
		if (m_address != null) return true;
		return false;
	}
	
	@Override
	public int hashCode() {
		int result = 1;
		if (m_address != null)
		{
			// Example: an address hash of 0x5 with space ID 2 gives 0x5 | 0x20000 = 0x20005.
			// Without an address the string's hash is used, and 0 if the string is null.
			result = (m_address.hashCode() | (m_memorySpaceID << 16));
		}
		else
		{
			result = (m_location == null) ? 0 : m_location.hashCode();
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CObjectLocation other = (CObjectLocation) obj;
		// Two register locations compare their strings, with null equal to null.
		if ((m_address == null) && (other.m_address == null))
		{
			if (m_location == null) {
				if (other.m_location != null)
					return false;
			} else if (!m_location.equals(other.m_location))
				return false;
		}
		else
		{
			// When either side has an address, this side must have one, and both address and space
			// ID must match.
			if (m_address == null)
				return false;
			if (!m_address.equals(other.m_address))
				return false;
			if (m_memorySpaceID != other.m_memorySpaceID)
				return false;
		}
		return true;
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder("ObjectLocation["); //$NON-NLS-1$
		result.append(m_location);
		result.append(']');
		return result.toString();
	}
}
