package com.elnerix.analysis.analysispoints.internal;

import java.io.File;
import java.io.IOException;

public class FileLocation implements IAIFileLocation {
	private String m_file;
	
	public FileLocation(String file) {
		// Rejecting null here lets equals call file1 methods without a check.
		if (file == null)
			throw new IllegalArgumentException();
		m_file = file;
	}
	
	public String getFile() {
		return m_file;
	}

	public boolean equals(IAILocation location) {
		if (location == this)
			return true;
		// Only FileLocation and its subclasses can match; a Locator never does here.
		if (location instanceof FileLocation) {
			String file1 = m_file;
			String file2 = ((FileLocation) location).m_file;

			// Step 1: Compare the file names directly.
			if  (file1.equals(file2))
				return true;
			
			// Step 2: The files are different at a string level.
			// If the files contain either forward or backward slashes,
			// try comparing the File objects. Very cheap comparison for absolute paths.
			if (file1.indexOf('/') >= 0
				|| file1.indexOf('\\') >= 0
				|| file2.indexOf('/') >= 0
				|| file2.indexOf('\\') >= 0) {
				// File.equals follows the platform's case rules for path names.
				if  (new File(file1).equals(new File(file2)))
					return true;
				
				// Step 3: The files are different at a File level.
				// If the files contain relative portions, try comparing more expensive canonical paths.
				if (file1.indexOf('.') >= 0 || file2.indexOf('.') >= 0) {
					try {
						if  (new File(file1).getCanonicalPath().equals(new File(file2).getCanonicalPath()))
							return true;
						}
					catch (IOException exc) { }
				}
			}
		}
		return false;
	}
}
