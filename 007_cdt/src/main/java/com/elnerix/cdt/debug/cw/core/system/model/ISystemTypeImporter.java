package com.elnerix.cdt.debug.cw.core.system.model;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;

/**
 * Imports a system type from a file of one format (a JTAG configuration, a device tree ...).
 */
public interface ISystemTypeImporter
{
	/** The extension of the files, as a filter pattern such as "*.cfg". */
	public String getFileExtension();

	public String getFileDescription();

	/**
	 * Reads the names of the processors of the system from the file.
	 */
	public List<String> parse(RandomAccessFile file) throws IOException, SystemTypeImporter.ImportException;

	/**
	 * Makes the imported system of the named processors, from the known system types.
	 */
	public ISystemTypeRootImportedSystem createMultiprocessorSystem(String filename, List<ISystemTypeRoot> systemTypes,
			String canonicalPath, List<String> processorNames) throws IOException, SystemTypeImporter.ImportException;
}
