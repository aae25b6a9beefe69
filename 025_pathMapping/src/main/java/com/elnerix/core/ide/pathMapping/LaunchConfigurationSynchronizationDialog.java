/*
 * Shows the optimizer's launch configuration names in a single-selection list and records which
 * one the user picks as the basis. createDialogArea adds the names in the optimizer's order, so a
 * list index is also an index into getLaunchConfigurations. okPressed stores that index, and
 * getBasisLaunchConfiguration returns it after the dialog closes.
 */
package com.elnerix.core.ide.pathMapping;

import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;

/**
 * Asks which of the optimizer's launch configurations the others are to be made like, when their
 * path mappings differ.
 */
public class LaunchConfigurationSynchronizationDialog extends Dialog {

	private Optimizer fOptimizer;
	private List fList;
	private int fBasis = 0;

	public LaunchConfigurationSynchronizationDialog(Optimizer optimizer) {
		// The parent shell comes from the current display, so the dialog has to be built on the UI
		// thread.
		super(Display.getCurrent().getActiveShell());
		fOptimizer = optimizer;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(Messages.LaunchConfigurationSynchronizationDialog_Title);
	}

	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		new Label(composite, SWT.WRAP).setText(Messages.LaunchConfigurationSynchronizationDialog_Message);
		fList = new List(composite, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL);
		fList.setLayoutData(new GridData(GridData.FILL_BOTH));
		for (ILaunchConfiguration config : fOptimizer.getLaunchConfigurations())
			fList.add(config.getName());
		// The first entry is preselected, so pressing OK without a choice picks index 0.
		fList.select(0);
		return composite;
	}

	protected void okPressed() {
		// With no selection getSelectionIndex returns -1, and max raises it to 0.
		fBasis = Math.max(0, fList.getSelectionIndex());
		super.okPressed();
	}

	/**
	 * @return the index, among the optimizer's launch configurations, of the one chosen
	 */
	public int getBasisLaunchConfiguration() {
		return fBasis;
	}
}
