/* Stand-in for the vendor-patched Eclipse platform (org.eclipse.ui): only the members this project calls. */
package org.eclipse.ui;

import java.io.InputStream;
import java.util.ArrayList;

import org.eclipse.core.runtime.IPath;

/**
 * One item of diagnostic information that a provider hands out, exported as a file.
 */
public interface IDiagnosticInfoDetails {

	long getTimestamp();

	String getDescription();

	IDiagnosticInfoManager.Severity getSeverity();

	String getSource();

	/** The content at the given privacy level, with the filters applied. */
	InputStream getFilteredContent(int level, ArrayList<IEditableContentFilter> filters);

	/** The file name the item is exported under. */
	String getUniqueName();

	/** The file the content comes from, or null when it is made in memory. */
	IPath getLocation();
}
