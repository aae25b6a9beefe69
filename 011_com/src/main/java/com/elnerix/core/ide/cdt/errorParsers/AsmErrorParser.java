package com.elnerix.core.ide.cdt.errorParsers;

import org.eclipse.cdt.core.ErrorParserManager;
import org.eclipse.core.resources.IFile;

/**
 * Assembler error parser
 */
public class AsmErrorParser extends CommonErrorParser {
	/**
	 * Parse an assembler error message line
	 * @param line a string containing the line of text to be parsed
	 * @return always false
	 */
	public boolean processLine(String line, ErrorParserManager eoParser) {
		// A NumberFormatException from the numeric fields is swallowed, so a malformed line
		// produces no marker.
		try {
			if (!line.startsWith("[ASM,"))//$NON-NLS-1$
				return false;

			Message msg = new Message();

			if (parseStandardErrorOutput(line, msg) == false)
				return false;
			//
			// Look for the Unrecognized mnemonic bit and extract it.
			// Then jam it into the variable field so that it will get into
			// the marker and the users can look up the mnemonic easily.
			//
			String mnem = null;
			String unrecognizedMnemonic = "Unrecognized mnemonic:"; //$NON-NLS-1$
			int i;
			// For example, the description "Unrecognized mnemonic: foo" gives mnem "foo", which is
			// passed as the marker's variable name.
			if ((i = msg.description.indexOf(unrecognizedMnemonic)) != -1) {
				i += unrecognizedMnemonic.length();
				mnem = msg.description.substring(i).trim();
			}

			IFile file = msg.getFile(eoParser);
			// If no workspace file is resolved, the marker is external and keeps the raw path.
			if (file == null) {
				eoParser.generateExternalMarker(null, msg.lineNumber, msg.description, msg.getMarkerSeverity(), mnem, msg
						.getExternalFile());
			} 
			else {
				eoParser.generateMarker(file, msg.lineNumber, msg.description,
						msg.getMarkerSeverity(), mnem);
			}
		} catch (NumberFormatException ex) {
		}
		// The result is false even after a marker has been generated.
		return false;
	}
}
