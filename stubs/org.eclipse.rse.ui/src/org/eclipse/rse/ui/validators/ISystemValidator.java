/* Stand-in for Eclipse RSE (org.eclipse.rse.ui): only the members this project calls. */
package org.eclipse.rse.ui.validators;

import org.eclipse.jface.dialogs.IInputValidator;

/** Checks a text the user entered: isValid gives the error, or null if the text is good. */
public interface ISystemValidator extends IInputValidator {
}
