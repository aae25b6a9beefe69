/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.internal.errorparsers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.cdt.core.ErrorParserManager;
import org.eclipse.core.resources.IResource;

/** A regular expression for one kind of message, and the groups holding its parts (0: none). */
public class ErrorPattern {
	private final Pattern pattern;
	private final int groupFile;
	private final int groupLine;
	private final int groupDesc;
	private final int groupVarName;
	private final int severity;

	public ErrorPattern(String pattern, int groupFile, int groupLine, int groupDesc, int groupVarName, int severity) {
		this.pattern = Pattern.compile(pattern);
		this.groupFile = groupFile;
		this.groupLine = groupLine;
		this.groupDesc = groupDesc;
		this.groupVarName = groupVarName;
		this.severity = severity;
	}

	/** A pattern whose matches are consumed without a marker, unless a subclass says otherwise. */
	public ErrorPattern(String pattern) {
		this(pattern, 0, 0, 0, 0, -1);
	}

	public Matcher getMatcher(CharSequence input) {
		return pattern.matcher(input);
	}

	protected String group(Matcher m, int g) {
		return g != 0 ? m.group(g) : null;
	}

	public String getFileName(Matcher m) {
		return group(m, groupFile);
	}

	public int getLineNum(Matcher m) {
		String s = group(m, groupLine);
		try {
			return s != null ? Integer.parseInt(s.trim()) : 0;
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public String getDesc(Matcher m) {
		return group(m, groupDesc);
	}

	public String getVarName(Matcher m) {
		return group(m, groupVarName);
	}

	public int getSeverity(Matcher m) {
		return severity;
	}

	/** Puts a marker for the matched line and says whether the line was taken. */
	public boolean processLine(String line, ErrorParserManager eoParser) {
		Matcher m = getMatcher(line);
		if (!m.find())
			return false;
		int sev = getSeverity(m);
		if (sev == -1)
			return true;
		String fileName = getFileName(m);
		String desc = getDesc(m);
		IResource file = fileName != null ? eoParser.findFileName(fileName) : null;
		if (fileName != null && file == null)
			desc = fileName + " " + desc; //$NON-NLS-1$
		eoParser.generateMarker(file, getLineNum(m), desc, sev, getVarName(m));
		return true;
	}
}
