/*
 * Holds one block of memory contents for import or export: a base address, raw bytes and their
 * string-encoded form, plus access and addressable sizes fixed at construction. Setters store the
 * given array references as they are, and getters return them. Reading the base address before
 * setBaseAddress logs an assertion but still returns zero.
 */
package com.elnerix.importexportmemory.model;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;

import java.math.BigInteger;

public class DataBlock implements IDataBlock {
	/**
	 * Becomes true only in setBaseAddress, so getBaseAddress can flag reads of the default zero
	 * address.
	 */
	private boolean fBaseAddressSetByClient = false;
	private BigInteger fBaseAddress = BigInteger.ZERO;
	private byte [] fData;
	private String [] fStringData;
	private int fAccessSize;
	private int fAddressableSize;

	public DataBlock( int accessSize, int addressableSize)
	{
		fAccessSize = accessSize;
		fAddressableSize = addressableSize;
	}

	@Override
	public BigInteger getBaseAddress() {
        CWExceptionLogger.logAssert(fBaseAddressSetByClient, "address accessed but never set"); //$NON-NLS-1$
		return fBaseAddress;
	}

	@Override
	public String[] getEncodedData() {
		return fStringData;
	}

	public byte[] getDecodedData() {
		return null;
	}

	@Override
	public byte[] getRawData() {
		return fData;
	}

	@Override
	public void setEncodedData(String[] data) {
		this.fStringData = data;		
	}

	public void setBaseAddress(BigInteger address) {
		fBaseAddressSetByClient = true;
		this.fBaseAddress = address;		
	}

	@Override
	public void setRawData(byte[] data) {
		this.fData = data;		
	}

	public int getAccessSize() {
		return fAccessSize;
	}

	@Override
	public int getAddressableSize() {
		return fAddressableSize;
	}

}
