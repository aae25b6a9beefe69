/*
 * Replaces every occurrence of one substring with another, moving forward through the string.
 */
package com.elnerix.core.ide.cwprojectImporter;

public class StringUtils {

	public static String replace(String inputString, String oldString,
			String newString) {
		// Compute first occurrence.
		int pos0 = inputString.indexOf(oldString, 0);
		while (pos0 != -1) {
			String head = inputString.substring(0, pos0) + newString;
			String tail = inputString.substring(pos0 + oldString.length(),
					inputString.length());
			inputString = head + tail;
			// Searching resumes after the inserted text, so replace("aaa", "a", "aa") ends as
			// "aaaaaa" instead of looping.
			pos0 = inputString
					.indexOf(oldString, pos0 + newString.length());
		}
		return inputString;

	}
}
