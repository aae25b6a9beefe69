package com.elnerix.core.ide.diagnosticinfo.ui;

import com.elnerix.core.ide.diagnosticinfo.core.IDiagnosticInfoHandler;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.UIJob;
import org.eclipse.ui.statushandlers.StatusAdapter;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * Default handler that opens the Diagnostic Information export wizard
 */
public class DiagnosticInfoHandler implements IDiagnosticInfoHandler {

	/**
	 * Name of the handler
	 */
	private String name = "Default Diagnostic Info Exporter Handler";
	
	@Override
	public void handle(final StatusAdapter pStatusAdapter) {
		final DiagnosticInfoExportWizard diWizard = new DiagnosticInfoExportWizard(pStatusAdapter);
		// A UIJob runs the dialog on the UI thread whatever thread reported the status.
		UIJob ji = new UIJob("Diagnostic Information Handler"){
			
			@Override
			public IStatus runInUIThread(
					IProgressMonitor monitor) {
					// The parent shell comes from the active workbench window; the dialog has no
					// parent when no window is active.
					IWorkbenchWindow activeWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
					WizardDialog wizardDialog = new WizardDialog(
						activeWindow != null ? activeWindow.getShell() : null, diWizard) {
						public void updateButtons() {
							super.updateButtons();
							getShell().setDefaultButton(getButton(IDialogConstants.NEXT_ID));
						}
					};
					// Blocking makes open return only after the wizard closes, so the error dialog
					// appears after it.
					wizardDialog.setBlockOnOpen(true);
					wizardDialog.open();
					// show the original error once the wizard is closed
					if (pStatusAdapter!= null){
						StatusManager.getManager().handle(pStatusAdapter, StatusManager.SHOW);
					}
				// Returns OK whether the wizard was finished or cancelled.
				return Status.OK_STATUS;
			}
		};
		ji.schedule();
	}

	@Override
	public String toString() {
		// Returns an empty string when the name is null.
		StringBuilder b = new StringBuilder();
		if (name != null)
			b.append(name);
		return b.toString();
	}
}
