package com.elnerix.sa.util;

import java.io.File;

/**
 * The source files saved with a trace, in a folder beside its storage: <base>.sa_sources.
 */
public class SourceFilesArchiver {

	private static final String ARCHIVE_EXTENSION = ".sa_sources"; //$NON-NLS-1$

	/**
	 * @return the name of the sources archive of the trace storage <storage folder>/<base name>
	 */
	public static String changeArchiveName(String storageBase) {
		return storageBase + ARCHIVE_EXTENSION;
	}

	/**
	 * @return the copy of the source file in the archive when it holds one, else the file name
	 */
	public static String getSourceFile(String archiveName, String fileName) {
		File archived = new File(archiveName, new File(fileName).getName());
		return archived.isFile() ? archived.getPath() : fileName;
	}
}
