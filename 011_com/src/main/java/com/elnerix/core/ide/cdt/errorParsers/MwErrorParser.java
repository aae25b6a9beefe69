package com.elnerix.core.ide.cdt.errorParsers;

import com.elnerix.core.ide.cdt.ErrorParsersActivator;
import com.elnerix.core.ide.cdt.internal.TraceUtil;

import org.eclipse.cdt.core.ErrorParserManager;
import org.eclipse.cdt.core.IErrorParser3;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 *
 * This parser handles messages from Elnerix CodeWarrior compilers.
 */
abstract public class MwErrorParser extends CommonErrorParser implements IErrorParser3 {
	
	/**
	 * States follow one message in order: problem line, location line, compilation element line,
	 * then '>' description lines.
	 */
	private static int STATE_START = 0;
	private static int STATE_HEADER = 1;
	private static int STATE_LOCATIONS = 2;
	private static int STATE_COMPILATION_ELEMENT = 3;
	private static int STATE_MESSAGE = 4;
	
	private int state = STATE_START;
	private String compilationElement;
	private Message msg = null;
	private boolean isErrorMsg;

	/**
	 * Process error message line produced by MWERKS toolchain.
	 * A message consists of a problem line carrying the message type,
	 * a location line with six fields separated by '|',
	 * a compilation element line (text after '='),
	 * and description lines starting with '>'.
	 */
	public boolean processLine(String line, ErrorParserManager eoParser) {
		try {
			TraceUtil.debugMwfeErrorParser("Parsing line: " + line);
			
			// Outside STATE_START, a new problem line is only recognised in STATE_MESSAGE.
			if (state == STATE_START && isProblemLine(line)) {
				return handleFirstProblemLine(eoParser, line);

			} else if (state == STATE_HEADER) {
				// header has already been parsed in handleFirstProblemLine()
				state = STATE_LOCATIONS;
				String[] locations = getErrorLocation(line);
				// A location line without exactly six fields has no path, so it is read as a
				// description and the element line is skipped.
				if (locations.length == 2) {
					msg.filePath = locations[0];
					// A non-numeric line number throws NumberFormatException, which resets the
					// state below and drops this message.
					msg.lineNumber = Integer.parseInt(locations[1]);
				}
				else {
					msg.filePath = ""; //$NON-NLS-1$
					msg.lineNumber = 0;
					String descr = getErrorMessage(line);
					msg.description = (descr != null) ? descr : ""; //$NON-NLS-1$
					state = STATE_MESSAGE;
				}
				TraceUtil.debugMwfeErrorParser("File path: " + msg.filePath); //$NON-NLS-1$
				TraceUtil.debugMwfeErrorParser("Line number: " + msg.lineNumber); //$NON-NLS-1$
				return false;
				
			} else if (state == STATE_LOCATIONS) {
				state = STATE_COMPILATION_ELEMENT;
				compilationElement = getErrorCompilationElement(line);
				TraceUtil.debugMwfeErrorParser("Translation element: " + compilationElement); //$NON-NLS-1$
				return false;

			} else if (state == STATE_COMPILATION_ELEMENT) {
				// first line of message
				state = STATE_MESSAGE;
				String descr = getErrorMessage(line);
				msg.description = (descr != null) ? descr : ""; //$NON-NLS-1$
				
				// Only a '>' line marks the message for reporting from STATE_MESSAGE; otherwise it
				// is reported only by the flush for the next problem line.
				if (descr != null) {
					eoParser.addErrorMsgLine(line);
					isErrorMsg = true;
					return true;
				} else {
					TraceUtil.debugMwfeErrorParser("First description line: " + msg.description); //$NON-NLS-1$
					return false;
				}
				
			} else if (state == STATE_MESSAGE) {
				String descr = getErrorMessage(line);
				if (descr != null) {
					msg.description += " " + descr;
					eoParser.addErrorMsgLine(line);
					TraceUtil.debugMwfeErrorParser("Compound description: " + msg.description);
					return true;
				} else {					
					if (isErrorMsg) {
						// The marker must come before clearState, which sets msg to null.
						eoParser.setErrorMsgComplete(true);
						generateMarker(eoParser);
						// clear state and check for new start
						clearState(line);
					}
					
					if (isProblemLine(line)) {
						// After clearState, msg is null, so the flush in handleFirstProblemLine
						// cannot report the same message twice.
						handleFirstProblemLine(eoParser, line);
						return true;
					}
					return false;
				}
			} else {
				// A non-problem line in STATE_START also lands here and just resets.
				clearState(line);
			}
		}
		catch (NumberFormatException ex) {
			// we shouldn't fail when we encounter invalid line number
			ErrorParsersActivator.DEFAULT.getLog().log(new Status(IStatus.ERROR, "com.elnerix.core.ide.cdt.errorParsers", ex.getMessage(), ex));
			// Only NumberFormatException is caught; the IllegalArgumentException from
			// getProblemSeverity passes to the caller.
			clearState(line);
		}
		
		return false;	
	}

	public void flush(ErrorParserManager eoParser) {
		if (msg != null && !msg.isEmpty()) {
			generateMarker(eoParser);
		}
	}

	private void generateMarker(ErrorParserManager eoParser) {
		IFile file = msg.getFile(eoParser);
		if (file == null) {
			eoParser.generateExternalMarker(
					null, msg.lineNumber, msg.description, msg.getMarkerSeverity(), 
					compilationElement, msg.getExternalFile());
		} else {
			eoParser.generateMarker(
					file, msg.lineNumber, msg.description, msg.getMarkerSeverity(), compilationElement);
		}
	}
	
	private boolean handleFirstProblemLine(ErrorParserManager eoParser, String line) {
		// This reports a pending message that never got a '>' line before a new message begins.
		flush(eoParser);
		state = STATE_HEADER;
		msg = new Message();
		msg.severity = getProblemSeverity(line);
		isErrorMsg = false;
		TraceUtil.debugMwfeErrorParser("Severity: " + msg.severity); //$NON-NLS-1$
		return false;
	}
	
	private void clearState(String line) {
		TraceUtil.debugMwfeErrorParser("Clearing error parser state for line: " + line); //$NON-NLS-1$
		state = STATE_START;
		msg = null;
		compilationElement = null;
		isErrorMsg = false;
	}

	private static final String FIELD_SEPARATOR = "\\|"; //$NON-NLS-1$
	
	private String[] getErrorLocation(String line) {
	    // input line contains six fields separated by '|'
	    String[] fields = line.split(FIELD_SEPARATOR);
	    
		// For example, "#src/a.c|12|a|b|c|d" gives {"src/a.c", "12"}; any other field count gives
		// an empty array.
		if (fields.length != 6) {
			return new String[]{};
		} 
				
		// the 1st field contains the file path after its first character,
		// the 2nd field contains the line number
		return new String[]{fields[0].substring(1), fields[1], };
	}
	
	/**
	 * Returns the compilation element (e.g. name of function, variable or other identifier).
	 */
	private String getErrorCompilationElement(String line) {
		int idx = line.indexOf('=');
		
		if (idx == -1) {
			return null;
		} 
		
		// Everything after the first '=' is kept, e.g. "x=foo" gives "foo".
		return line.substring(idx + 1);
	}

	/**
	 * Returns the error message (e.g. variable ignored etc) or null if no message is available.
	 */
	private String getErrorMessage(String line) {
		int idx = line.indexOf('>');
		
		// Only a '>' in the first column counts; a '>' elsewhere gives null.
		if (idx != 0) {
			return null;
		}
		
		return line.substring(idx + 1);
	}
	
	abstract protected boolean isProblemLine(String line);
	
	private int getProblemSeverity(String line) {
		// ERROR, WARNING, NOTE
	    if (line.contains("|Error")) {
	    	return IMarker.SEVERITY_ERROR;
	    }
	    if (line.contains("|Warning")) {
	    	return IMarker.SEVERITY_WARNING;
	    }
	    if (line.contains("|Note")) {
	    	return IMarker.SEVERITY_INFO;
	    }
	    
		ErrorParsersActivator.DEFAULT.getLog().log(new Status(IStatus.ERROR, "com.elnerix.core.ide.cdt.errorParsers", "Unknown message type"));
		// An unrecognised type logs and throws, so the line is never parsed as a message.
		throw new IllegalArgumentException("Unknown message type");
	}
}
