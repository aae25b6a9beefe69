package com.elnerix.sa.ui;

/**
 * Texts of the results files shown in the user interface. The files name their record and cell
 * kinds in the form a format string takes them ("%% Total calls of parent"); the text shown is
 * that name as it reads, with each doubled percent sign written once.
 */
public class NLSUtils {

	private NLSUtils() {
	}

	/**
	 * @param name a record or cell name of a results file
	 * @return the text to show for it; an empty string for null
	 */
	public static String getTranslatedString(String name) {
		if (name == null)
			return ""; //$NON-NLS-1$
		return name.replace("%%", "%"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
