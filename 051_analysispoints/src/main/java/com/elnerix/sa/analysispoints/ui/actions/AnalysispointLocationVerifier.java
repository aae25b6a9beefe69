package com.elnerix.sa.analysispoints.ui.actions;

import org.eclipse.jface.text.IDocument;

/**
 * Finds where on a line of a document an analysis point can be set.
 */
public class AnalysispointLocationVerifier {

	/**
	 * @param lineNumber the 0-based line of the selection
	 * @return the 1-based line number of the analysis point, or -1 when the document has no such line
	 */
	public int getValidLineAnalysispointLocation(IDocument document, int lineNumber) {
		if (lineNumber < 0 || lineNumber >= document.getNumberOfLines()) {
			return -1;
		}
		return lineNumber + 1;
	}
}
