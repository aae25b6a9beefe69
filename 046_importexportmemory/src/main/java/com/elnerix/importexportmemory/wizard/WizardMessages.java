/*
 * Shows status messages on a wizard page and sets its completion state; an error message blocks
 * the page, while a warning leaves it usable.
 */
package com.elnerix.importexportmemory.wizard;

import com.elnerix.targettaskframework.model.BaseTargetTask;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.wizard.WizardPage;

public class WizardMessages {
	
	/**
	 * Clears any earlier warning first so only the error appears, then marks the page incomplete,
	 * which disables advancing.
	 */
	public static void postErrorMessage(WizardPage page, String message) {
		clearMessage(page);
		page.setErrorMessage(message);
		page.setPageComplete(false);
	}
	
	public static void postWarningMessage(WizardPage page, String message) {
		page.setErrorMessage(null);
		page.setMessage(message, IMessageProvider.WARNING);
	}
	
	public static void clearMessage(WizardPage page) {
		page.setErrorMessage(null);
		page.setMessage(null);
	}
	
	public static void targetInformationWarning(WizardPage page, BaseTargetTask task) {
		if(task.getDebugTarget() == null)
			postWarningMessage(page, UIMessages.WizardMessages_WarningUnavailableTarget);
		else
			postErrorMessage(page, null);
	}
}
