package com.elnerix.core.ide.cdt.errorParsers;

import java.util.regex.Pattern;

/**
 * Error parser for Coldfire Compiler
 */
public class MwcfErrorParser extends MwErrorParser {

	/**
	 * Pattern for one problem message line
	 */
	private static final Pattern pattern = Pattern.compile(Messages.getString("CfErrorParser_Problems", null)); //$NON-NLS-1$

	@Override
	protected boolean isProblemLine(String line) {
		// matches() needs the whole line to fit the ColdFire pattern, not just a prefix.
		return pattern.matcher(line).matches();
	}	
}
