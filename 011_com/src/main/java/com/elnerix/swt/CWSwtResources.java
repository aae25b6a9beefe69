package com.elnerix.swt;

/**
 * Texts of the shared SWT helpers (CWSwtUtils).
 */
public class CWSwtResources {

	/** Shown in bold before the text of a note (CWSwtUtils.createNote). */
	public static final String NOTE_PREFIX = "Note:"; //$NON-NLS-1$

	private CWSwtResources() {
	}
}
