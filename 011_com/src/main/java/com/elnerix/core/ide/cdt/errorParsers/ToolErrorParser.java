/*
 * Turns output lines that start with "[" plus the tool name plus "," into build markers, parsing
 * each one through the inherited parseStandardErrorOutput. A tagged line with an empty description
 * is held back and completed from the very next line. If that line mentions the held file path,
 * its text after the first ':' becomes the description.
 */
package com.elnerix.core.ide.cdt.errorParsers;

import java.util.Stack;

import org.eclipse.cdt.core.ErrorParserManager;
import org.eclipse.core.resources.IFile;

public class ToolErrorParser extends CommonErrorParser {
	String m_tool = null;
	/**
	 * Holds a message waiting for its description; each line pops first and at most one push
	 * follows, so this stack never holds more than one message.
	 */
	Stack<Message> record = new Stack<Message>();

	public ToolErrorParser(String tool) {
		m_tool = tool;
	}

	@Override
	public boolean processLine(String line, ErrorParserManager eoParser) {
		try {
			if (processRecordedMsg(eoParser, line)) {
				return true;
			}
			if (!line.startsWith("[" + m_tool + ",")) {
				return false;
			}
			Message msg = new Message();
			if (!parseStandardErrorOutput(line, msg)) {
				return false;
			}
			if (msg.description.length() == 0) {
				recordError(msg); 
			} else {
				reportError(eoParser, msg);
			}
			return true;
		} catch (NumberFormatException ex) {
			// we shouldn't fail
			return false;
		}	
	}

	private void recordError(Message msg) {
		record.push(msg);
	}
	
	private boolean processRecordedMsg(ErrorParserManager eoParser, String line) {
		if (!record.isEmpty()) {
			Message poped = record.pop();
			if (shouldReport(line, poped)) {
				reportError(eoParser, poped);
				return true;
			}
		}
		return false;
	}
	
	private boolean shouldReport(String line, Message poped) {
		if (poped.filePath != null) {
			if (line.contains(poped.filePath)) {
				int position = line.indexOf(':');
				if (position == -1) {
					return false;
				}
				// For file path "a.c" and the line "a.c: undefined", the description becomes "
				// undefined", with the leading space kept.
				poped.description = line.substring(position + 1);
				return true;
			}
		}
		return false;
	}

	private void reportError(ErrorParserManager eoParser, Message msg) {
		IFile file = msg.getFile(eoParser);
		if (file == null) {
			eoParser.generateExternalMarker(
					null, msg.lineNumber, msg.description, msg.getMarkerSeverity(), null, msg.getExternalFile());
		} else {
			eoParser.generateMarker(file, msg.lineNumber, msg.description, msg.getMarkerSeverity(), null);
		}
	}
}
