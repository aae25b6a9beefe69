package com.elnerix.importexportmemory.model;

import java.math.BigInteger;

/**
 * A block of target memory: its start address, its bytes (raw data) and the lines of text a
 * data formatter makes of them (encoded data).
 */
public interface IDataBlock
{
	public abstract BigInteger getBaseAddress();

	public abstract byte[] getRawData();

	public abstract void setRawData(byte[] data);

	public abstract String[] getEncodedData();

	public abstract void setEncodedData(String[] data);

	/**
	 * The number of bytes of one address of the memory space.
	 */
	public abstract int getAddressableSize();
}
