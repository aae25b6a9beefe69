/*
 * Reads a JTAG chain file, in two variants that differ only in the file pattern and label they
 * offer; both use the JTAG import type id. parse reads the file one line at a time and returns the
 * processor names in file order.
 */
package com.elnerix.cdt.debug.cw.internal.core.system;

import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeImporter;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRootImportedSystem;
import com.elnerix.cdt.debug.cw.core.system.model.SystemTypeImporter;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

/**
 * Imports a system from a JTAG configuration file: each line names a processor of the JTAG
 * chain (its first word); blank lines and comments ("#", ";" or "//") are skipped.
 */
public class SystemTypeImporterJtag extends SystemTypeImporter {
	private final String fileExtension;
	private final String fileDescription;

	private SystemTypeImporterJtag(String fileExtension, String fileDescription) {
		super(ISystemTypeRootImportedSystem.JTAG_IMPORT_TYPE_ID);
		this.fileExtension = fileExtension;
		this.fileDescription = fileDescription;
	}

	public static ISystemTypeImporter createDotCfgImporter() {
		return new SystemTypeImporterJtag("*.cfg", "JTAG Configuration Files (*.cfg)"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public static ISystemTypeImporter createDotTxtImporter() {
		return new SystemTypeImporterJtag("*.txt", "JTAG Configuration Files (*.txt)"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public String getFileExtension() {
		return fileExtension;
	}

	@Override
	public String getFileDescription() {
		return fileDescription;
	}

	@Override
	public List<String> parse(RandomAccessFile file) throws IOException, ImportException {
		List<String> processorNames = new ArrayList<String>();
		String line;
		// RandomAccessFile.readLine reads from the current file pointer and maps each byte to one
		// char, so multi-byte characters are not decoded.
		while ((line = file.readLine()) != null) {
			line = line.trim();
			// Only whole-line comments are skipped here; text that follows a name on the same line
			// is dropped by the split below, not by this test.
			if (line.length() == 0 || line.startsWith("#") || line.startsWith(";") || line.startsWith("//")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				continue;
			}
			// Because the line was trimmed first, the first token is never empty; for example
			// "P4080 rev2 x" yields "P4080".
			processorNames.add(line.split("\\s+")[0]); //$NON-NLS-1$
		}
		// An empty file, or one holding only blank and comment lines, is an error rather than a
		// system with no processors.
		if (processorNames.isEmpty()) {
			throw new ParseException();
		}
		return processorNames;
	}
}
