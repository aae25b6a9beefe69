/*
 * Tells listeners which word addresses of one memory block changed. getSource gives the block and
 * getAddresses gives the array it was built with, so views can refresh just those words.
 */
package com.elnerix.cdt.debug.cw.core.cdi.event;

import java.math.BigInteger;

import org.eclipse.cdt.debug.core.cdi.event.ICDIMemoryChangedEvent;
import org.eclipse.cdt.debug.core.cdi.model.ICDIMemoryBlock;
import org.eclipse.cdt.debug.core.cdi.model.ICDIObject;

/**
 * Memory of the block changed at the given addresses.
 */
public class MemoryChangedEvent implements ICDIMemoryChangedEvent
{
	private final ICDIMemoryBlock m_block;
	/**
	 * Kept as passed in, not copied, so later changes to the caller's array show here.
	 */
	private final BigInteger[] m_addresses;

	public MemoryChangedEvent(ICDIMemoryBlock block, BigInteger[] addresses)
	{
		m_block = block;
		m_addresses = addresses;
	}

	@Override
	public ICDIObject getSource()
	{
		return m_block;
	}

	@Override
	public BigInteger[] getAddresses()
	{
		return m_addresses;
	}
}
