package com.elnerix.core.ide.cdt.errorParsers;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.cdt.core.ErrorParserManager;
import org.eclipse.cdt.core.IErrorParser3;
import org.eclipse.cdt.core.IMarkerGenerator;
import org.eclipse.cdt.core.ProblemMarkerInfo;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;

/**
 * GCC compiler specific error parser. Takes care about the different encountered
 * GCC message formats (syntax, property file, options). 
 *
 */
public class GCCErrorParser extends CommonErrorParser implements IErrorParser3 {

	/**
	 * This holds pending ProblemMarkerInfo entries so that consecutive messages for the same
	 * position can be merged before they are emitted.
	 */
	private ArrayList fErrors;

	/**
	 * This is assigned in the static block below, after patterns. It is read only when getVarName
	 * runs, never during class initialization.
	 */
	private static final Pattern varPatterns[];

	/**
	 * Parses the error message in order to create markers for inline display.
	 *
	 * @param line message line containing standard error output
	 * @param eoParser parser information accessible to parsers.
	 * @return return true on successful processing of the message, false otherwise
	 */
	public boolean processLine(String line, ErrorParserManager eoParser)
	{
		boolean result = false;

		// Patterns are tried in array order, and only the first match is recorded, so reordering
		// the array changes which pattern handles a line.
		for (int i = 0; i < patterns.length; i++)
		{
			Matcher m = patterns[ i ].getMatcher(line);
			if (m.find())
			{
				result = recordError(line, patterns[ i ], m, eoParser);
				break;
			}
		}

		// The result is false only when no pattern matches.
		return result;
	}

	/**
	 * Extracts information from the matched error of the error message to create the 
	 * corresponding marker and provides this marker to the corresponding elements of
	 * Eclipse (Problems view, project explorer) or output it to console with additional
	 * C/C++ hyperlink to run to the file and the corresponding line directly.
	 * 
	 * @param line message line containing standard error output
	 * @param pattern corresponding error pattern for this kind of error
	 * @param m matcher with result of evaluation of specified pattern with specified line of error message 
	 * @param eoParser parser information accessible to parsers.
	 * @return return true on successful processing of the message, false otherwise
	 */
	protected boolean recordError(String line, ErrorPattern pattern, Matcher m, ErrorParserManager eoParser)
	{
		int severity = pattern.getSeverity(m);
		// A severity of -1 consumes the line (returns true) without producing a marker.
		if (severity == -1)
			return true;

		String file = pattern.getFileName(m);
		int lineNum = pattern.getLineNum(m);
		String desc = pattern.getDesc(m);
		String varName = pattern.getVarName(m);
		String errorCode = pattern.getErrorCode(m);
		IPath location = null;
		IResource res = null;

		String errorDesc = null;

		if (file != null)
		{
			// The file name is tried first. The full path is used when the name is unknown or
			// ambiguous.
			res = eoParser.findFileName(file);
			if (res == null || eoParser.isConflictingName(file))
				res = eoParser.findFilePath(file);

			// If the file is still unresolved, the marker goes on the project, with the file name
			// prefixed to the description and the path kept as an external location.
			if (res == null)
			{
				errorDesc = file + " " + desc; //$NON-NLS-1$
				res = eoParser.getProject();

				location = pattern.getLocation(file);
			}

		}
		
		// Because flush runs before every add, at most one entry is pending. Merging therefore
		// only joins a message with the one just before it.
		if (!mergeLastEntry(res, severity, lineNum, desc, errorCode))
		{
			flush(eoParser);
			ProblemMarkerInfo info = new ProblemMarkerInfo(res, lineNum, errorDesc != null ? errorDesc : desc, severity, varName, location);
			fErrors.add(info);
			// The raw line is reported only for new entries, not for merged ones.
			eoParser.addErrorMsgLine(line);
		}
		
		return true;
	}

	/**
	 * Assures that the errors, which belong to the same line of code,
	 * get merged together. This merging improves the readability
	 * for the user and prevents multiplying the same error entries for the user.
	 * 
	 * @param res the resource that is on error is associated to
	 * @param severity the severity of  throwable error
	 * @param lineNumber the actual line number of the error
	 * @param desc the error message
	 * @param errorCode extracted from error description the error code, like '#20: function name. This parameter is nullable.
	 * @return true if an error was merged successfully, or false, otherwise
	 */
	public boolean mergeLastEntry(IResource res, int severity, int lineNumber, String desc, String errorCode)
	{
		if (fErrors.size() > 0 && res != null)
		{
			ProblemMarkerInfo lastSuch = (ProblemMarkerInfo) fErrors.get(fErrors.size() - 1);
			// Entries merge when they have the same resource and line number, and their error
			// codes are equal ignoring case or both null.
			if (lastSuch.file.equals(res) && lastSuch.lineNumber == lineNumber && ((errorCode != null && errorCode.equalsIgnoreCase(lastSuch.errorCode)) || (errorCode == null && lastSuch.errorCode == null)))
			{
				//Messages with the same source position should be merged
				if (severity > lastSuch.severity)
				{
					lastSuch.severity = severity;
					lastSuch.description = desc + " (" + lastSuch.description + ")"; //$NON-NLS-1$ //$NON-NLS-2$
				}
				else
					lastSuch.description += " " + desc; //$NON-NLS-1$
				
				return true;
			}
		}

		return false;
	}

	/**
	 * Flushes all errors. Errors must be flushed at the end of the build so that 
	 * an entry does not go in the wrong context..
	 * @param eoParser parser information accessible to parsers.
	 */
	public void flush(ErrorParserManager eoParser)
	{
		for (int i = 0; i < fErrors.size(); i++) {
			ProblemMarkerInfo info = (ProblemMarkerInfo) fErrors.get(i);
			eoParser.generateExternalMarker(info.file, info.lineNumber, info.description, info.severity, info.variableName, info.externalPath);
		}

		// The list is cleared after emitting, so each entry produces exactly one marker.
		fErrors.clear();
	}

	private static final ErrorPattern patterns[] =
	{
		new ErrorPattern(Messages.getString("GCCErrorParser_skip_UndeclaredOnlyOnce", null)), //$NON-NLS-1$
		new ErrorPattern(Messages.getString("GCCErrorParser_skip_forEachFunction", null)), //$NON-NLS-1$
		new ErrorPattern(Messages.getString("GCCErrorParser_skip_note", null)), //$NON-NLS-1$
		new ErrorPattern(Messages.getString("GCCErrorParser_sikp_instantiatedFromHere", null)), //$NON-NLS-1$
		new ErrorPattern(Messages.getString("GCCErrorParser_Warnings", null), 1, 2, 7, 0, 0, 5) { //$NON-NLS-1$

			public String getVarName(Matcher m)
			{
				String msg = getDesc(m);
				Matcher mAlt = null;

				// The first variable pattern found in the description supplies group 1. If none
				// matches, the result is null.
				for (int i = 0; i < GCCErrorParser.varPatterns.length; i++)
				{
					mAlt = GCCErrorParser.varPatterns[ i ].matcher(msg);
					if (mAlt.find())
						break;
					else
						mAlt = null;

				}

				return mAlt != null ? mAlt.group(1) : null;
			}

			public int getSeverity(Matcher m)
			{
				String level = m.group(4);
				// The substrings match both "Warning" and "warning". A missing or unrecognised
				// level counts as an error.
				if (level != null && level.indexOf("arning") >= 0) //$NON-NLS-1$
					return IMarkerGenerator.SEVERITY_WARNING;
				else if (level != null && level.indexOf("nformation") >= 0) //$NON-NLS-1$
					return IMarkerGenerator.SEVERITY_INFO;

				return IMarkerGenerator.SEVERITY_ERROR_RESOURCE;
			}

			public String getDesc(Matcher m)
			{
				// For example, group 5 "A" with group 8 "B" gives "A B" when group 7 is missing or
				// empty, and "A:B" when group 7 is ":".
				if (m.group(5) != null)
				{
					String concatWith = " ";
					
					if (m.group(7) != null)
						concatWith = m.group(7);
					
					if (concatWith.length() == 0)
						concatWith = " "; //$NON-NLS-1$
						
					return m.group(5) + concatWith + m.group(8);
				}
				else
					return m.group(8);
			}

		}, new ErrorPattern(Messages.getString("GCCErrorParser_Errors", null), 0, 3) { //$NON-NLS-1$

			public String getDesc(Matcher m)
			{
				return m.group(0);
			}

		}, new ErrorPattern(Messages.getString("GCCErrorParser_noInputFiles", null)) { //$NON-NLS-1$

			// Command-line and tool failures use SEVERITY_ERROR_BUILD because they are not tied to
			// a source line.
			public int getSeverity(Matcher m)
			{
				return IMarkerGenerator.SEVERITY_ERROR_BUILD;
			}

			public String getDesc(Matcher m)
			{
				return m.group(0);
			}

		}, new ErrorPattern(Messages.getString("GCCErrorParser_noSuchFileOrDir", null)) { //$NON-NLS-1$

			public int getSeverity(Matcher m)
			{
				return IMarkerGenerator.SEVERITY_ERROR_BUILD;
			}

			public String getDesc(Matcher m)
			{
				return m.group(2);
			}

		}, new ErrorPattern(Messages.getString("GCCErrorParser_fileNotReconized", null)) { //$NON-NLS-1$

			public int getSeverity(Matcher m)
			{
				return IMarkerGenerator.SEVERITY_ERROR_BUILD;
			}

			public String getDesc(Matcher m)
			{
				return m.group(1) + m.group(3);
			}

		}, new ErrorPattern(Messages.getString("GCCErrorParser_unrecognizedCommandLineOption", null)) { //$NON-NLS-1$

			public int getSeverity(Matcher m)
			{
				// Only an exact, case-sensitive "error" is a build error; any other value is a
				// warning.
				if ("error".equals(m.group(2))) //$NON-NLS-1$
					return IMarkerGenerator.SEVERITY_ERROR_BUILD;
				else
					return IMarkerGenerator.SEVERITY_WARNING;
			}

			public String getDesc(Matcher m)
			{
				return m.group(3) + m.group(4);
			}

		}, new ErrorPattern(Messages.getString("GCCErrorParser_unrecognizedOption", null)) { //$NON-NLS-1$

			public int getSeverity(Matcher m)
			{
				return IMarkerGenerator.SEVERITY_ERROR_BUILD;
			}

			public String getDesc(Matcher m)
			{
				return m.group(2) + m.group(3);
			}

		}, new ErrorPattern(Messages.getString("GCCErrorParser_argumentMissing", null)) { //$NON-NLS-1$

			public int getSeverity(Matcher m)
			{
				return IMarkerGenerator.SEVERITY_ERROR_BUILD;
			}

			public String getDesc(Matcher m)
			{
				return m.group(0);
			}

		}, new ErrorPattern(Messages.getString("GCCErrorParser_argumentShouldBe", null)) { //$NON-NLS-1$

			public int getSeverity(Matcher m)
			{
				if ("error".equals(m.group(2))) //$NON-NLS-1$
					return IMarkerGenerator.SEVERITY_ERROR_BUILD;
				else
					return IMarkerGenerator.SEVERITY_WARNING;
			}

			public String getDesc(Matcher m)
			{
				return m.group(1) + m.group(3) + m.group(4) + m.group(5) + m.group(6);
			}

		}, new ErrorPattern(Messages.getString("GCCErrorParser_makeProcessErrors", null)) { //$NON-NLS-1$

			public int getSeverity(Matcher m)
			{
				return IMarkerGenerator.SEVERITY_ERROR_BUILD;
			}

			public String getDesc(Matcher m)
			{
				return m.group(2);
			}

		}

	};

	//Patterns used to extract a variable name from a warning description.
	static
	{
		// Order matters here, because getVarName uses the first pattern that matches.
		varPatterns = (new Pattern[]
				{
				Pattern.compile(Messages.getString("GCCErrorParser_varPattern_undeclared", null)), Pattern.compile(Messages.getString("GCCErrorParser_varPattern_defdNotUsed", null)), Pattern.compile(Messages.getString("GCCErrorParser_varPattern_conflictTypes", null)), Pattern.compile(Messages.getString("GCCErrorParser_varPattern_parseError", null)) }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}
	
	//Inits GCCErrorParser error array
	public GCCErrorParser()
	{
		// Each instance keeps its own pending list, which persists across processLine calls.
		fErrors = new ArrayList();
	}
}
