package com.elnerix.core.ide.cdt.errorParsers;

import com.elnerix.core.ide.cdt.ErrorParsersActivator;

import org.eclipse.cdt.core.ErrorParserManager;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Status;

/**
 * Abstract base class for C and ASM MPW error parsers.
 * Based on MW compiler generated error messages which are in a different MPW format.
 *
 */
public abstract class MPWErrorParser extends CommonErrorParser
{
	/**
	 * These values are used as constants; only the instance field state changes.
	 */
	private static int STATE_START = 0;
	private static int STATE_HEADER = 1;
	private static int STATE_SECOND = 2;
	private static int STATE_ARROW_TO_ERROR = 3;
	private static int STATE_MESSAGE_DESCRIPTION = 4;
	private static int STATE_FIRST_SEPARATING_LINE = 5;
	private static int STATE_LOCATION = 6;
	private static int STATE_SECOND_SEPARATING_LINE = 7;

	/** State machine variables to handle error line parsing transitions */
	private int state = STATE_START;//In order to parse the MPW error format this is the initial state
	/** Reference to parsed message with its put attributes */
	private Message msg;
	private boolean generated;
	/**
	 * This is the line seen on the previous call, or null once a message has ended. It is used to
	 * recover a description when a message ends early.
	 */
	private String previousLine;

	private static final String FILE_PART = "File "; //$NON-NLS-1$
	private static final String LINE_PART = "Line"; //$NON-NLS-1$
	private static final String QUOTE_PART = "\""; //$NON-NLS-1$
	private static final String POUND_PART = "#"; //$NON-NLS-1$

	/**
	 * Extracts information from the specified line representing an error message
	 * to create the corresponding marker and provides this marker 
	 * to the corresponding elements of Eclipse (Problems view, project explorer) 
	 * or output it to console with additional C/C++ hyperlink to run to the file 
	 * and the corresponding line directly.
	 * 
	 *  The next state machine algorithm is used for this
	 *     <pre>
	 					
	 					/ alpha / \
	 					| Error |  \----------------------------------
	 					|  Set  |                                    /
	 					|  File | / File or# starting? \ YES generate /
	  ---> START --->	|  Line |/-----------------------\ marker   /
	 /		  ^									\					/
	 /  	  ^									NO \				/
	/  	    ^										V			   V
	/  clear |  / previous line was \ YES	 / previous line is \
	/ Msg	|  | alpha \ -----------> NO  	| File or #		\
	/       |  \        /                   	\              /
	/				|								 |	  ^					^
	/		    | 	FIRST TWO LINES     |	Set		   |
	/				|										 Error 		   |
	/				|	/ previous line was	\ NO	 description   |
	/				\--- alpha \ -----------> |				   |
	/							            |                |
	/												|                |
	/			<--- NO = previous line is	<--          |
	/          File or # 	                     |                |
	/                | YES                       |                |
	/                | Generate Marker           |                |
	^                V                  YES                          |
	|         / error for other files?	\         alpha              |
	\---------YES  \ ---------<-----------  NO <-------------- / Next Line ? \
	NO         \ -> Set location & 	 /                        \             /
	\   wait for next line    /										  v
	\                       /-------------------<-----------------YES
	*/
	public boolean processLine(String line, ErrorParserManager eoParser)
	{
		try
		{
			// A problem header line starts a new message and moves to STATE_HEADER.
			if (state == STATE_START && isProblemLine(line)) {
				return exit(line, handleFirstProblemLine(line));
			}
			else if (state == STATE_HEADER) {
				// The line after the header is always skipped, whatever it contains.
				state = STATE_SECOND;
				return exit(line, false);
			}
			else if (!isValidLine(line) || isProblemLine(line))
			{
				if (!this.generated && isValidLine(previousLine))
				{
					String desc = getErrorMessage(previousLine);
					// getErrorMessage returns null for a "File" line, so the description becomes
					// empty.
					msg.description = desc == null ? "" : desc; //$NON-NLS-1$
					generateMarker(eoParser);
					clearState(previousLine);
				}

				if (isProblemLine(line))
				{
					// A new header immediately starts the next message.
					handleFirstProblemLine(line);
					return exit(line, true);
				}
				// previousLine becomes null so that the next call does not emit this message
				// again.
				return exit(null, false);
			}
			else if (state == STATE_SECOND)
			{
				state = STATE_ARROW_TO_ERROR;
				return exit(line, false);
			}
			else if (state == STATE_ARROW_TO_ERROR)
			{
				state = STATE_MESSAGE_DESCRIPTION;

				// The description is the text after a leading '#'.
				String desc = getErrorMessage(line);
				this.msg.description = desc == null ? "" : desc;//Set error message description //$NON-NLS-1$

				return exit(line, false);
			}
			else if (this.state == STATE_MESSAGE_DESCRIPTION)
			{
				this.state = STATE_FIRST_SEPARATING_LINE;
				return exit(line, false);
			}
			else if (state == STATE_FIRST_SEPARATING_LINE)
			{
				state = STATE_LOCATION;
				// This expects a location line such as File "a.c"; Line 12.
				getErrorLocation(line); //Sets error location
				return exit(line, false);
			}
			else if (state == STATE_LOCATION) //If changes at this line etc..
			{
				state = STATE_SECOND_SEPARATING_LINE;
				// The marker is emitted once the line after the location arrives.
				if (!this.generated)
				{
					generateMarker(eoParser);
					clearState(line);
				}

				if (isProblemLine(line))
				{
					handleFirstProblemLine(line);
					return exit(line, true);
				}
				
				return exit(null, true);
			}
			// Lines matching none of the states, including non-header lines in STATE_START, reset
			// the machine.
			clearState(line);

		} catch (NumberFormatException ex) {
			// The failure is logged through DEFAULT, which requires the plug-in to be started, and
			// the current message is dropped.
			ErrorParsersActivator.DEFAULT.getLog().log(
			new Status(Status.ERROR, ErrorParsersActivator.PLUGIN_ID, ex.getMessage(), ex));
			clearState(line);
		}

		return false;
	}

	/**
	 * Remembers the given line as the previous one.
	 * @return the given result
	 */
	private boolean exit(final String previousLine, final boolean other)
	{
		this.previousLine = previousLine;
		
		return other;
	}

	private boolean isValidLine(String line)
	{
		boolean bool = false;
		//Looking for # or File as starting text.
		if (line != null && (line.startsWith(POUND_PART) || line.trim().startsWith(FILE_PART)))
		{
			bool = true;
		}
		return bool;
	}

	private void generateMarker(ErrorParserManager eoParser)
	{
		if (this.msg != null)
		{
			IFile file = msg.getFile(eoParser);
			if (file == null)
				eoParser.generateExternalMarker(null, msg.lineNumber, msg.description, msg.getMarkerSeverity(), null, msg.getExternalFile());
			else
				eoParser.generateMarker((IResource) file, msg.lineNumber, msg.description, msg.getMarkerSeverity(), null);
		}
	}

	/**
	 * Starts a new message for a problem header line.
	 * @return always false
	 */
	private boolean handleFirstProblemLine(String line)
	{
		this.state = STATE_HEADER;

		msg = new Message();
		//Check for the severity type to be parsed: status, note, warning or error.
		msg.severity = this.getProblemSeverity(line);
		this.generated = false;

		return false;
	}

	private void clearState(String line)
	{
		state = STATE_START;
		msg = null;
		generated = false;
		previousLine = null;
	}

	/**
	 * Reads the file path and line number from a location line.
	 */
	private void getErrorLocation(String line)
	{
		// For example, File "a.c"; Line 12 gives filePath "a.c" and lineNumber 12.
		if (line.trim().indexOf(FILE_PART) == 0)
		{
			int open = line.indexOf(QUOTE_PART);
			if (open > 0)
			{
				int close = line.indexOf(QUOTE_PART, open + 1);
				if (close > open)
				{
					String filePathAndName = line.substring(open + 1, close);
					msg.filePath = filePathAndName;
					int nLine = line.indexOf(LINE_PART, open);
					if (nLine > 0)
					{
						// Exactly one character after "Line" is skipped. The rest must be digits
						// only, or lineNumber keeps its old value.
						String lineNr = line.substring(nLine + LINE_PART.length() + 1);
						try {
							msg.lineNumber = Integer.parseInt(lineNr);
						} catch (NumberFormatException ex) {
						}
					}
				}
			}
		}
	}

	/**
	 * @return the text after a leading '#', or null if the line does not start with it
	 */
	private String getErrorMessage(String line)
	{
		int open = line.indexOf(POUND_PART);
		// '#' counts only at column 0.
		if (open != 0)
			return null;
		return line.substring(open + 1).trim();
	}

	protected abstract boolean isProblemLine(String line);

	private int getProblemSeverity(String line)
	{
		// Checks run in order, so a header containing both " Error" and " Warning" is an error.
		// The leading space is required.
		if (line.contains(" Error")) //$NON-NLS-1$
		{
			return 2;
		}
		else if (line.contains(" Warning")) //$NON-NLS-1$
		{
			return 1;
		}
		else if (line.contains(" Note")) //$NON-NLS-1$
		{
			return 0;
		}
		else if (line.contains(" Status")) //$NON-NLS-1$
		{
			return 0;
		}
		else 
		{
			ErrorParsersActivator.DEFAULT.getLog().log(
			new Status(Status.ERROR, ErrorParsersActivator.PLUGIN_ID, "Unknown message type"));  //$NON-NLS-1$
			throw new IllegalArgumentException("Unknown message type"); //$NON-NLS-1$
		}
	}

}
