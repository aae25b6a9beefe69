package com.elnerix.importexportmemory.model;

/**
 * transform data from a dataBlock into a file/string.
 */
public interface IDataFormatter
{
	/**
	 * Values accepted by setEndianness and returned by getEndianness. Any other int is outside the
	 * contract, and decodeData expects one of these to be set before it is called. Callers should
	 * compare against these constants rather than literal numbers.
	 */
	public final static int LITTLE_ENDIAN = 0;
	public final static int BIG_ENDIAN = 1;

	/**
	 * @return a humanRedable name
	 */
	public abstract String getName();

	/**
	 * @return if the format holds the address for each data block
	 */
	public abstract boolean formatContainsAddress();

	/**
	 * @param block the data to be encoded
	 * @throws Exception 
	 */
	public abstract void encodeData(IDataBlock block) throws Exception;

	/**
	 * decode a formatted data into dataBlock
	 *
	 * decodeData May request more bytes, this will be performed by just providing one or more new dataBlock objects.
	 * null is not acceptable
	 * @param formattedData:
	 *   requestMoreData = false: the expected return type
	 *   requestMoreData = True a datablock
	 * @return if decode the formattedData:  returns a decoded block
	 *                                        else, return 1 (or more) dataBlocks with requestMoreData = true, and startAddress
	 *
	 * @pre endianess set and endianess supported
	 */
	public abstract IDataBlock[] decodeData(IDataBlock formattedData) throws Exception;

	/**
	 * @return when true, generateData return raw data, ExpectedData return real data
	 */
	public abstract boolean isFormatBinary();

	/**
	 * 
	 * @param endianess: one of LITTLE_ENDIAN / BIG_ENDIAN
	 */
	public abstract void setEndianness(int endianess);

	/**
	 * 
	 * @return one of LITTLE_ENDIAN / BIG_ENDIAN
	 */
	public abstract int getEndianness();
}
