/*
 * Lets the user edit a launch configuration's kernel module list as text: createDialogArea shows
 * the stored list one entry a line, and okPressed splits the text back into a list and saves it
 * into the configuration before closing.
 */
package com.elnerix.debugger.kernel.aware.linux.actions.ui;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.settings.LinuxKernelModulesData;
import com.elnerix.debugger.kernel.aware.linux.KernelAwareResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * The kernel modules of a launch configuration, one module file a line; OK writes them to the
 * configuration, from which the debugger reads them when it configures the modules.
 */
public class LinuxKernelModulesDialog extends TitleAreaDialog {

	private final ILaunchConfiguration m_config;
	private Text m_modules;

	public LinuxKernelModulesDialog(Shell parent, ILaunchConfiguration config) {
		super(parent);
		m_config = config;
	}

	protected Control createDialogArea(Composite parent) {
		getShell().setText(KernelAwareResources.LinuxKernelModulesDialog_Desc_ModulesDialog);
		setTitle(KernelAwareResources.LinuxKernelModulesDialog_Desc_ModulesDialog);
		setMessage(KernelAwareResources.LinuxKernelModulesDialog_Desc_ModulesDialogDescr);
		Composite area = (Composite) super.createDialogArea(parent);
		m_modules = new Text(area, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.heightHint = 150;
		m_modules.setLayoutData(gd);
		try {
			// A configuration without the attribute shows an empty text; a read failure is logged
			// and also leaves the text empty.
			List<String> modules = m_config.getAttribute(LinuxKernelModulesData.Modules, new ArrayList<String>());
			m_modules.setText(String.join(Text.DELIMITER, modules));
		} catch (CoreException e) {
			CWExceptionLogger.log(e);
		}
		return area;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, KernelAwareResources.LinuxKernelModulesDialog_Desc_UpdateLaunch, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	protected void okPressed() {
		List<String> modules = new ArrayList<String>();
		// Splits on any line break, so text with either line ending works; e.g. " a.ko", "" and "
		// b.ko " on three lines give [a.ko, b.ko], the blank line dropped.
		for (String line : Arrays.asList(m_modules.getText().split("\\R"))) //$NON-NLS-1$
			if (line.trim().length() > 0)
				modules.add(line.trim());
		try {
			// The configuration itself does not change until doSave writes the working copy back;
			// a failure is only logged.
			ILaunchConfigurationWorkingCopy wc = m_config.getWorkingCopy();
			wc.setAttribute(LinuxKernelModulesData.Modules, modules);
			wc.doSave();
		} catch (CoreException e) {
			CWExceptionLogger.log(e);
		}
		// Called last because closing disposes the text; the dialog closes even if saving failed.
		super.okPressed();
	}
}
