package com.elnerix.core.ide.cdt.errorParsers;

import java.util.regex.Pattern;

/**
 * Handles EPPC error messages from the classic ppc compiler.
 */

public class MPWEppcErrorParser extends MPWErrorParser
{
	private static final Pattern m = Pattern.compile(Messages.getString("MPWEppcErrorParser_Problems", null));

	protected boolean isProblemLine(String s)
	{
		// matches() requires the whole line to match, not just part of it.
		return m.matcher(s).matches();
	}
}
