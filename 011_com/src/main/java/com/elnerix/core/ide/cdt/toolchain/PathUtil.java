package com.elnerix.core.ide.cdt.toolchain;

/**
 * Quoting of paths in tool command lines: a path is quoted when it is enclosed in double quotes.
 */
public class PathUtil {

	private static final char QUOTE = '"';

	public static boolean isQuoted(String path) {
		return path != null && path.length() >= 2 && path.charAt(0) == QUOTE && path.charAt(path.length() - 1) == QUOTE;
	}

	public static String quotePath(String path) {
		return QUOTE + path + QUOTE;
	}

	public static String removeQuotes(String path) {
		return isQuoted(path) ? path.substring(1, path.length() - 1) : path;
	}

	/**
	 * The text before the first quote of a quoted argument such as <code>-L"path"</code>, or null
	 * when the argument has no quote or starts with one.
	 */
	public static String getPrefixBeforeQuotes(String arg) {
		int i = arg.indexOf(QUOTE);
		return i > 0 ? arg.substring(0, i) : null;
	}
}
