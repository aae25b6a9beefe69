/*
 * Turns S08 tool output into markers with one CDT ErrorPattern built from the
 * S08ErrorParser_Problems resource expression. Its subclass maps capture group 1 to a severity and
 * returns group 4 as the description.
 */
package com.elnerix.core.ide.cdt.errorParsers;

import java.util.regex.Matcher;

import org.eclipse.cdt.core.IMarkerGenerator;
import org.eclipse.cdt.internal.errorparsers.AbstractErrorParser;
import org.eclipse.cdt.internal.errorparsers.ErrorPattern;

public class S08ErrorParser extends AbstractErrorParser {

	/**
	 * Severity keywords are compared case insensitively.
	 */
	private static final ErrorPattern[] patterns = {
		new ErrorPattern(Messages.getString("S08ErrorParser_Problems", null)) {
			@Override
			public int getSeverity(Matcher matcher) {
				String level = matcher.group(1);

				// Group 1 is null when it took no part in the match, and the parser then gets -1
				// instead of a severity.
				if (level == null) {
					return -1;
				}

				if ("WARNING".equalsIgnoreCase(level)) {
					return IMarkerGenerator.SEVERITY_WARNING;
				}

				if ("INFORMATION".equalsIgnoreCase(level)) {
					return IMarkerGenerator.SEVERITY_INFO;
				}

				if ("ERROR".equalsIgnoreCase(level) ||
					"FATAL".equalsIgnoreCase(level))
				{
					return IMarkerGenerator.SEVERITY_ERROR_BUILD;
				}

				// default to a resource error
				return IMarkerGenerator.SEVERITY_ERROR_RESOURCE;
			}

			@Override
			public String getDesc(Matcher matcher) {
				return matcher.group(4);
			}
		}
	};

	public S08ErrorParser() {
		super(patterns);
	}
}
