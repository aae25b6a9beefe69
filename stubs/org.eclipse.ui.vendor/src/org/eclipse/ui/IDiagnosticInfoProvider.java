/* Stand-in for the vendor-patched Eclipse platform (org.eclipse.ui): only the members this project calls. */
package org.eclipse.ui;

import java.util.List;

/**
 * Contributed to the extension point org.eclipse.ui.diagnosticInfoProvider; the project's
 * diagnostic-info manager collects the providers from it.
 */
public interface IDiagnosticInfoProvider {

	String getName();

	String getDescription();

	List<IDiagnosticInfoDetails> getData();

	/** Filters this provider adds to the defaults, or null. */
	IEditableContentFilter[] getFilters();
}
