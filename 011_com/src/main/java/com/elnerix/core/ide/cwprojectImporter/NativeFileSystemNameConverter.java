/*
 * Turns a name into a directory name valid on the current OS by replacing forbidden characters
 * with underscores. getInstance picks a converter once from Platform.getOS and keeps it in the
 * shared static s_instance. The public convertToValidDirectoryName delegates to it.
 */
package com.elnerix.core.ide.cwprojectImporter;

import org.eclipse.core.runtime.Platform;

public class NativeFileSystemNameConverter {
	interface IFileSystemNameConverter {
		String convertToValidDirectoryName(String mcpReaderPath);
	}

	static IFileSystemNameConverter s_instance = null;

	static class UnixFileSystemNameConverter implements
			IFileSystemNameConverter {
		public String convertToValidDirectoryName(String mcpReaderPath) {
			// replace slash and NUL characters
			return replaceInString(mcpReaderPath, new char[] { '/', '\0' });
		}
	}

	static class WindowsFileSystemNameConverter implements
			IFileSystemNameConverter {
		/**
		 * For example, " a:b? " becomes "a_b_": characters are replaced first, then surrounding
		 * whitespace is trimmed, which the Unix converter does not do.
		 */
		public String convertToValidDirectoryName(String mcpReaderPath) {
			// replace Windows reserved characters:
			// \ / : * ? " < > |
			return replaceInString(mcpReaderPath, new char[] { '\\', '/', ':',
					'*', '?', '\"', '<', '>', '|' }).trim();
		}
	}

	static class DefaultFileSystemNameConverter implements
			IFileSystemNameConverter {
		/**
		 * Returns the input unchanged; getInstance never selects this converter.
		 */
		public String convertToValidDirectoryName(String mcpReaderPath) {
			return mcpReaderPath;
		}
	}

	/**
	 * Replaces every occurrence of each listed character in turn. For example, "x/y" with '/'
	 * gives "x_y".
	 */
	static String replaceInString(String str, char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			str = str.replace(chars[i], '_');
		}
		return str;
	}

	static IFileSystemNameConverter getInstance() {
		if (s_instance == null) {
			// Windows converter for win32, and Unix converter for every other OS.
			if (Platform.getOS().equals(
					Platform.OS_WIN32)) {
				s_instance = new WindowsFileSystemNameConverter();
			} else
				s_instance = new UnixFileSystemNameConverter();
		}
		return s_instance;
	}

	public static String convertToValidDirectoryName(String mcpReaderPath) {
		return getInstance().convertToValidDirectoryName(mcpReaderPath);
	}
}
