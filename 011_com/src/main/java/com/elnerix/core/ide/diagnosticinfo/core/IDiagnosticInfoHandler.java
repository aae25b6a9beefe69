package com.elnerix.core.ide.diagnosticinfo.core;

import org.eclipse.ui.statushandlers.StatusAdapter;

/**
 * Told of a problem whose diagnostic information the user chose to export (extension point
 * com.elnerix.core.ide.diagnosticinfo.core.diagnosticInfoHandler, attribute class).
 */
public interface IDiagnosticInfoHandler {

	/**
	 * @param statusAdapter the problem, or null when there is none
	 */
	void handle(StatusAdapter statusAdapter);
}
