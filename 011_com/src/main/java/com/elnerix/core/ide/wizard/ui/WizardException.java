package com.elnerix.core.ide.wizard.ui;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Thrown when a wizard description (the XML of a wizard, its pages and conditions) is not
 * well formed, or when a project cannot be generated from it.
 */
public class WizardException extends CoreException {

	private static final long serialVersionUID = 1L;

	public WizardException(String message) {
		super(new Status(IStatus.ERROR, WizardUIPlugin.PLUGIN_ID, message));
	}
}
