/*
 * Recognizes DSC problem lines by matching the entire line against the DscErrorParser_Problems
 * resource pattern; MwErrorParser handles all following lines.
 */
package com.elnerix.core.ide.cdt.errorParsers;

import java.util.regex.Pattern;

public class MwdscErrorParser extends MwErrorParser {

	/**
	 * Pattern for one problem message line
	 */
	private static final Pattern pattern = Pattern.compile(Messages.getString("DscErrorParser_Problems", null)); //$NON-NLS-1$

	@Override
	protected boolean isProblemLine(String line) {
		return pattern.matcher(line).matches();
	}

}
