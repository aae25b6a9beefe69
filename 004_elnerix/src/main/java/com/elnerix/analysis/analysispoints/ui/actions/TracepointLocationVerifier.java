package com.elnerix.analysis.analysispoints.ui.actions;

import org.eclipse.jface.text.IDocument;

/**
 * Turns the selected (0-based) line of an editor or disassembly view into the (1-based) line a
 * tracepoint is set on, or -1 where none can be.
 */
public class TracepointLocationVerifier {

	/**
	 * A line of the document can hold a tracepoint; -1 for a line past its end.
	 */
	public int getValidLineTracepointLocation(IDocument document, int lineNumber) {
		if (lineNumber < 0 || (document != null && lineNumber >= document.getNumberOfLines()))
			return -1;
		return lineNumber + 1;
	}

	/**
	 * Every line of a disassembly stands for an address.
	 */
	public int getValidAddressTracepointLocation(IDocument document, int lineNumber) {
		return getValidLineTracepointLocation(document, lineNumber);
	}
}
