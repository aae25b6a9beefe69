/* Stand-in for Eclipse CDT (org.eclipse.cdt.launch): only the members this project calls. */
package org.eclipse.cdt.launch.ui;

import org.eclipse.cdt.launch.ICDTLaunchConfigurationConstants;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/** The program's arguments. */
public class CArgumentsTab extends CLaunchConfigurationTab {
	protected Text fPrgmArgumentsText;

	/**
	 * Only the arguments field: CDT's tab also has a Variables... button and a working directory
	 * block, which this stub's setDefaults and performApply never touch.
	 */
	public void createControl(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayout(new GridLayout(1, false));
		setControl(comp);
		new Label(comp, SWT.NONE).setText("C/C++ Program Arguments:"); //$NON-NLS-1$
		fPrgmArgumentsText = new Text(comp, SWT.MULTI | SWT.WRAP | SWT.BORDER | SWT.V_SCROLL);
		fPrgmArgumentsText.setLayoutData(new GridData(GridData.FILL_BOTH));
		fPrgmArgumentsText.addModifyListener(e -> updateLaunchConfigurationDialog());
	}

	public void setDefaults(ILaunchConfigurationWorkingCopy config) {
		config.setAttribute(ICDTLaunchConfigurationConstants.ATTR_PROGRAM_ARGUMENTS, (String) null);
	}

	public void initializeFrom(ILaunchConfiguration config) {
		try {
			fPrgmArgumentsText.setText(config.getAttribute(ICDTLaunchConfigurationConstants.ATTR_PROGRAM_ARGUMENTS, "")); //$NON-NLS-1$
		} catch (CoreException e) {
			setErrorMessage(e.getMessage());
		}
	}

	public void performApply(ILaunchConfigurationWorkingCopy config) {
		String args = fPrgmArgumentsText.getText().trim();
		config.setAttribute(ICDTLaunchConfigurationConstants.ATTR_PROGRAM_ARGUMENTS, args.length() > 0 ? args : null);
	}

	public String getName() {
		return "Arguments"; //$NON-NLS-1$
	}
}
