/*
 * Checks license states in the background after the workbench starts and, depending on what it
 * finds and on two preference switches, asks the user whether to open LicenseWindow. earlyStartup
 * only schedules a Job; the job's execute reads the preferences, scans the extensions from
 * ExtensionManager for initialization errors, expired licenses or evaluations close to their end,
 * and picks at most one dialog. Each dialog is posted to the display thread with asyncExec, and
 * answering with the first button opens the license window.
 */
package com.elnerix.core.ide.license;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.PlatformUI;

public class StartupVerification implements IStartup {

	/**
	 * The check runs in a Job so workbench startup does not wait for the license models.
	 */
	public void earlyStartup() {
		Job job = new Job("") { //$NON-NLS-1$
			protected IStatus run(IProgressMonitor monitor) {
				execute();
				return Status.OK_STATUS;
			}
		};
		job.schedule();		
	}

	/**
	 * The two booleans gate the dialogs; choiceDelayType and intNumberOfDays let the user replace
	 * each model's own warning threshold.
	 */
	void execute() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		
		boolean displayExpiredWindow = store.getBoolean("booleanDisplayExpiredWindow");
		boolean displayWarningWindow = store.getBoolean("booleanDisplayWarningWindow");
		
		String  choiceDelayType      = store.getString("choiceDelayType");
		int     countDays            = store.getInt("intNumberOfDays");
		
		Extension[] extensions = ExtensionManager.getInstance().getExtensions();

		boolean displayExpired = false;
		boolean displayWarning = false;
		boolean displayEnding  = false;
		
		if (extensions != null) {
			for(int i=0; i<extensions.length; i++) {
				// Examine all license models: 3 = init error, 2 = expired, 1 = evaluation
				ILicenseModel          model = extensions[i].getLicenseModel();
				if (model.getStatus() == 3) {
					displayWarning = true;
				} else if (model.getStatus() == 2) {
					displayExpired = true;
				} else if (model.getStatus() == 1) {
					int evaluationDays = model.getEvaluationDays();
					int evaluationWarningDays = model.getEvaluationWarningDays();
					// With the delay type custom, the user's day count replaces the model's
					// warning threshold for every evaluation model.
					if (choiceDelayType.equals("custom")) {
						evaluationWarningDays = countDays;
					}
					// The test is strictly less than: with 7 warning days, 6 days left sets
					// displayEnding but 7 does not.
					if (evaluationDays < evaluationWarningDays) {
						displayEnding = true;
					}
				}
			}
		}
		// Expired outranks initialization errors, which outrank ending evaluations; if the
		// top-ranked case has its window switched off, nothing is shown even when a lower case was
		// found, and the ending dialog shares the warning window's switch.
		if (displayExpired) {
			if (displayExpiredWindow) {
				displayExpiredDialog();
			}
		} else if (displayWarning) {
			if (displayWarningWindow) {
				displayWarningWindow();
			}
		} else if (displayEnding && displayWarningWindow) {
			displayEndingDialog();
		}
	}
	
	/**
	 * Code running in the Job must not touch SWT widgets, so the dialog is queued on the display
	 * thread and this call returns without waiting.
	 */
	private void runInUI(Runnable runnable) {
		PlatformUI.getWorkbench().getDisplay().asyncExec(runnable);
	}
	
	private void displayEndingDialog() {
		runInUI(new Runnable() {
			public void run() {
				String[] buttons = new String[] {
						Messages.getString("StartupVerification_Yes", null),
						Messages.getString("StartupVerification_No", null)						
				};
				WarningMessageDialog wmd = new WarningMessageDialog(
						"booleanDisplayWarningWindow",
						PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 
						Messages.getString("StartupVerification_licensedProd", null),
						null,
						Messages.getString("StartupVerification_licenseEnding", null),
						MessageDialog.QUESTION,
						buttons,
						0);
				
				// 0 is the first button, Yes; any other result leaves the license window closed.
				int result = wmd.open();
				if (result == 0) {
					displayLicenseWindow();
				}
			}				
		});
	}

	private void displayWarningWindow() {
		runInUI(new Runnable() {
			public void run() {
				String[] buttons = new String[] {
						Messages.getString("StartupVerification_Yes", null),
						Messages.getString("StartupVerification_No", null)						
				};
				
				WarningMessageDialog wmd = new WarningMessageDialog(
						"booleanDisplayWarningWindow",
						PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 
						Messages.getString("StartupVerification_licensedProd", null),
						null,
						Messages.getString("StartupVerification_someInitializationErrors", null),
						MessageDialog.QUESTION,
						buttons,
						0);
				
				int result = wmd.open();
				if (result == 0) {
					displayLicenseWindow();
				}
			}				
		});
	}

	/**
	 * Unlike the other two dialogs, this is a plain MessageDialog with no preference key attached.
	 */
	private void displayExpiredDialog() {
		runInUI(new Runnable() {
			public void run() {
				String[] buttons = new String[] {
						Messages.getString("StartupVerification_Yes", null),
						Messages.getString("StartupVerification_No", null)						
				};
				
				MessageDialog md = new MessageDialog(
						PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 
						Messages.getString("StartupVerification_licensedProd", null),
						null,
						Messages.getString("StartupVerification_someExpired", null),
						MessageDialog.QUESTION,
						buttons,
						0);
				int result = md.open();
				if (result == 0) {
					displayLicenseWindow();
				}
			}				
		});
	}
	
	void displayLicenseWindow() {
		LicenseWindow.show();
	}
}
