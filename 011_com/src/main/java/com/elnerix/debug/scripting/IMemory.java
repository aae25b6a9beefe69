package com.elnerix.debug.scripting;

/**
 * Interface to give informations about inferior memory<br>
 * All the addresses are given in String format such as: "0x40024cf8".
 *
 */
public interface IMemory {
	/**
	 * Export/import data format.<br>
	 * Means binary format
	 * @see #exportData(IContext, String, String, int, String, int)
	 * @see #importData(IContext, String, String, int, String, int)
	 */
	public static final int BINARY = 1;

	/**
	 * Reads a memory area.
	 * 
	 * @param c
	 *            the context from which the address is to be resolved
	 * @param address
	 *            The address where we want to read.
	 * @param memorySpace
	 *            The memory space of the address
	 * @param nbNormalized
	 *            The number of items to read.
	 * @return The memory content.
	 * @exception ScriptingException
	 */
	public byte[] read(IContext c, String address, String memorySpace, int nbNormalized)
			throws ScriptingException;

	/**
	 * Writes a memory area.
	 * 
	 * @param c
	 *            the context from which the address is to be resolved
	 * @param address
	 *            The address where we want to write.
	 * @param memorySpace
	 *            The memory space of the address
	 * @param data
	 *            The data to be written.
	 * @param offset The offset in data array
	 * @param length The length to copy
	 * @param verify
	 *            true to verify operation, false otherwise
	 * @exception ScriptingException
	 */
	void write(IContext c, String address, String memorySpace, byte[] data, int offset, int length, boolean verify) throws ScriptingException;

/**
 * Fills a memory area.
 * 
 * @param context
 *            the context from which the address is to be resolved
 * @param memorySpace
 *            The memory space of the address
 * @param address
 *            The address where we want to fill, in format "0x40024cf8".
 * @param pattern
 *            pattern to be written, repeatedly from the start address.
 * @param length
 *            Number of bytes to be filled.
 * @param verify
 *            true to verify operation, false otherwise
 * @exception ScriptingException
 */
public void fill(IContext context, String memorySpace, String address, byte[] pattern, int length, boolean verify) throws ScriptingException;

	/**
	 * Exports memory to a given file, in a given format.
	 * @param c a valid context
	 * @param addr the start address
	 * @param memorySpace the memory space of the address
	 * @param length		the number of bytes
	 * @param fileName the name of the file to write to
	 * @param format the format for the output file: {@link #BINARY}
	 * @throws ScriptingException
	 */
	public void exportData(IContext c, String addr, String memorySpace, int length, String fileName, int format) throws ScriptingException;

	/**
	 * Imports memory from a given file, in a given format.
	 * @param c a valid context
	 * @param addr the start address
	 * @param memorySpace the memory space of the address
	 * @param length		the number of bytes
	 * @param fileName the name of the file to read from
	 * @param format the format for the input file: {@link #BINARY}
	 * @throws ScriptingException
	 */
	public void importData(IContext c, String addr, String memorySpace, int length, String fileName, int format) throws ScriptingException;

}
