/* Stand-in for Eclipse RSE (org.eclipse.rse.ui): only the members this project calls. */
package org.eclipse.rse.ui.messages;

import org.eclipse.rse.services.clientserver.messages.SystemMessage;

/** Where a form shows its error (the message area of a wizard page or dialog). */
public interface ISystemMessageLine {

	void setErrorMessage(SystemMessage message);

	void clearErrorMessage();
}
