/* Stand-in for Eclipse RSE (org.eclipse.rse.ui): only the members this project calls. */
package org.eclipse.rse.ui.validators;

import org.eclipse.rse.internal.ui.SystemResources;

/** Accepts a TCP/IP port number, 1 to 65535. */
public class ValidatorPortInput implements ISystemValidator {

	public String isValid(String text) {
		try {
			int port = Integer.parseInt(text.trim());
			if (port >= 1 && port <= 65535)
				return null;
		} catch (NumberFormatException e) {
			// not a number
		}
		return SystemResources.MSG_PORT_INVALID;
	}
}
