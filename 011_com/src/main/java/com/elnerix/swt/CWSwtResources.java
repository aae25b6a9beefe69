package com.elnerix.swt;

/**
 * Texts of the SWT helpers.
 */
public class CWSwtResources {

	/** What a note made by {@link CWSwtUtils} begins with. */
	public static final String NOTE_PREFIX = "Note:"; //$NON-NLS-1$
}
