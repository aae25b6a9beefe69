/*
 * Static file helper whose copyFile delegates to Files.copy and overwrites an existing
 * destination.
 */
package com.elnerix.remotelaunch;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileUtils {

	/**
	 * Private constructor, since the class holds only static methods.
	 */
	private FileUtils() {
	}

	/** Copies the file, replacing the destination. */
	public static void copyFile(File source, File destination) throws IOException {
		Files.copy(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}
}
