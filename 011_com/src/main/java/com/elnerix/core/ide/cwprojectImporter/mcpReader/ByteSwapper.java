package com.elnerix.core.ide.cwprojectImporter.mcpReader;

/**
 * Turns a resource of a little-endian resource file into the big-endian order its readers use.
 */
public interface ByteSwapper {

	/**
	 * @return the swapped data, or null when this swapper does not know the type
	 */
	byte[] swapResource(int resType, int size, String name, byte[] data);
}
