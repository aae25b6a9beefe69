package com.elnerix.core.ide.rse.ui;

import org.eclipse.rse.services.clientserver.messages.SystemMessage;
import org.eclipse.rse.ui.messages.ISystemMessageLine;

/**
 * The message line of the host edit dialog's system view: keeps the last error the view
 * reports.
 */
class SystemMessageLine implements ISystemMessageLine {

	private SystemMessage errorMessage;

	public void setErrorMessage(SystemMessage message) {
		errorMessage = message;
	}

	public void clearErrorMessage() {
		errorMessage = null;
	}
}
