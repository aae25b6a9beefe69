package com.elnerix.core.ide.cdt.errorParsers;

import java.util.regex.Matcher;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * A message pattern of CDT's kind that also knows the group holding the tool's error code (such
 * as "#20"), by which messages for the same source position are merged, and the location of a
 * file that is not in the workspace.
 */
public class ErrorPattern extends org.eclipse.cdt.internal.errorparsers.ErrorPattern {

	private final int groupErrorCode;

	/**
	 * A pattern whose matches are consumed without a marker, unless a subclass says otherwise.
	 */
	public ErrorPattern(String pattern) {
		super(pattern);
		groupErrorCode = 0;
	}

	/**
	 * A pattern of a message that has no file position.
	 */
	public ErrorPattern(String pattern, int groupDesc, int severity) {
		this(pattern, 0, 0, groupDesc, 0, severity, 0);
	}

	public ErrorPattern(String pattern, int groupFile, int groupLine, int groupDesc, int groupVarName, int severity,
			int groupErrorCode) {
		super(pattern, groupFile, groupLine, groupDesc, groupVarName, severity);
		this.groupErrorCode = groupErrorCode;
	}

	/**
	 * @return the tool's error code of the message, or null
	 */
	public String getErrorCode(Matcher m) {
		return group(m, groupErrorCode);
	}

	/**
	 * @return the location of a file named in a message that is not a workspace resource
	 */
	public IPath getLocation(String fileName) {
		return new Path(fileName);
	}
}
