/* Stand-in for the vendor-patched Eclipse platform (org.eclipse.ui): only the members this project calls. */
package org.eclipse.ui;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.ui.statushandlers.StatusAdapter;

/**
 * Told of problems, it offers the user to export the diagnostic information.
 */
public interface IDiagnosticInfoManager {

	enum Severity {
		FATAL, ERROR, WARNING, INFORMATION
	}

	void notify(StatusAdapter statusAdapter, boolean prompt, String regardPreset);

	void notify(IStatus status, String title, String description, long timestamp, boolean prompt,
			String regardPreset);
}
