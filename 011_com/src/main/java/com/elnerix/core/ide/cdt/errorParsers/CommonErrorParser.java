package com.elnerix.core.ide.cdt.errorParsers;

import org.eclipse.cdt.core.ErrorParserManager;
import org.eclipse.cdt.core.IErrorParser;
import org.eclipse.cdt.core.IMarkerGenerator;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * Abstract error parser.
 * Keeps the parser logic. 
 */

public abstract class CommonErrorParser implements IErrorParser
{

	/**
	 * Intermediate message data for tracking problem or advice messages from
	 * build tools.
	 */
	public static class Message
	{
		public String tool;
		public int severity;
		public int errorNumber;
		public int lineNumber;
		/**
		 * An empty filePath means "no file"; getFile then returns null.
		 */
		public String filePath = ""; //$NON-NLS-1$
		public String description = ""; //$NON-NLS-1$

		public boolean isEmpty()
		{
			return this.description == null || this.description.length() == 0;
		}

		/**
		 * Severity 0 is info and 1 is warning. Any other value, including negative ones, is an
		 * error.
		 */
		public int getMarkerSeverity()
		{
			switch (severity)
			{
			case 0:
				return IMarkerGenerator.SEVERITY_INFO;
			case 1:
				return IMarkerGenerator.SEVERITY_WARNING;
			default:
				return IMarkerGenerator.SEVERITY_ERROR_RESOURCE;
			}
		}

		/**
		 * Provides the internal Path.
		 * @return the file Path
		 */
		public IPath getExternalFile()
		{
			return new Path(filePath);
		}

		/**
		 * Find the IFile given the file path.
		 * Message is updated in the event an ambiguous file name match is found.
		 *
		 * @param eoParser parser information accessible to parsers.
		 * @return the IFile given the file path.
		 */
		public IFile getFile(ErrorParserManager eoParser)
		{
			if (filePath.equals("")) //$NON-NLS-1$
				return null;

			// Lookup order is the full path, then the text as a file name, then only the last path
			// segment.
			IFile file = eoParser.findFilePath(filePath);

			if (file == null) {
				//  Maybe "filePath" has an invalid path in it.
				file = eoParser.findFileName(filePath);
				}

			if (file == null)
			{
				//  Suck out the filename and see if we can find it.
				IPath path = new Path(filePath);
				if (path.segmentCount() > 1)
				{
					String filepath = path.lastSegment();
					file = eoParser.findFileName(filepath);
					// A bare name matching several files is ambiguous. The description is prefixed
					// with the name and null is returned, so the caller makes an external marker.
					if (file != null && eoParser.isConflictingName(filepath))
					{
						description = Messages.getString("CommonErrorParser_0", new Object[] { filepath, description });
						file = null;
					}
				}
			}

			return file;
		}
	}

	/**
	 * Split out components from a tool message line generated for tools built
	 * with very common message patterns.
	 *
	 * @param line message line containing standard error output
	 * @param msg message data for tracking tool error messages
	 * @return return true on successful processing of the message, false otherwise
	 */
	public boolean parseStandardErrorOutput(String line, Message msg)
	{
		// For example, "[ASM,2,123,45,foo.s]: text" gives tool "ASM", severity 2, errorNumber 123,
		// lineNumber 45, filePath "foo.s" and description "text".
		int open = line.indexOf('[');
		if (open == -1)
			return false;

		line = line.substring(open + 1);

		int comma = line.indexOf(',');
		if (comma == -1)
			return false;

		msg.tool = line.substring(0, comma);

		msg.tool = msg.tool.trim();

		line = line.substring(comma + 1);

		comma = line.indexOf(',');
		if (comma == -1)
			return false;

		// Non-numeric fields throw NumberFormatException, which is left to the caller.
		msg.severity = Integer.parseInt(line.substring(0, comma).trim());

		line = line.substring(comma + 1);

		comma = line.indexOf(',');
		if (comma == -1)
			return false;

		msg.errorNumber = Integer.parseInt(line.substring(0, comma).trim());

		line = line.substring(comma + 1);

		int close;
		// A line number starting with "-1" means no position; any file field after it is not read.
		if (line.startsWith("-1"))
		{
			msg.lineNumber = -1;
			close = line.indexOf(']');
			if (close == -1)
				return false;
		}
		else
		{
			comma = line.indexOf(',');
			// With no further comma, lineNumber and filePath keep their defaults (0 and "").
			if (comma == -1)
			{
				close = line.indexOf(']');
				if (close == -1)
					return false;
			}
			else
			{
				msg.lineNumber = Integer.parseInt(line.substring(0, comma).trim());
				line = line.substring(comma + 1);

				close = line.indexOf(']');
				if (close == -1)
					return false;

				msg.filePath = line.substring(0, close);
				msg.filePath = msg.filePath.trim();
			}
		}

		line = line.substring(close + 1);

		// The description is the text after the first colon following ']'. If there is no colon,
		// the line is rejected.
		int colon = line.indexOf(':');
		if (colon == -1)
			return false;

		msg.description = line.substring(colon + 1);

		msg.description = msg.description.trim();

		return true;
	}

}
