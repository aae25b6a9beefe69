/* Stand-in for Eclipse CDT (org.eclipse.cdt.launch): only the members this project calls. */
package org.eclipse.cdt.launch.ui;

import org.eclipse.cdt.core.model.ICElement;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.launch.ICDTLaunchConfigurationConstants;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/** The project and program of a C launch configuration. */
public class CMainTab extends CLaunchConfigurationTab {
	protected final boolean fWantsTerminalOption;
	/** The configuration the tab shows. */
	protected ILaunchConfiguration config;
	protected Label fProjLabel;
	protected Text fProjText;
	protected Button fProjButton;
	protected Label fProgLabel;
	protected Text fProgText;
	protected Button fSearchButton;
	protected Button fTerminalButton;

	public CMainTab() {
		this(false);
	}

	public CMainTab(boolean terminalOption) {
		fWantsTerminalOption = terminalOption;
	}

	public void createControl(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayout(new GridLayout(3, false));
		setControl(comp);
		createProjectGroup(comp);
		createExeFileGroup(comp);
		if (wantsTerminalOption())
			createTerminalOption(comp, 3);
	}

	protected boolean wantsTerminalOption() {
		return fWantsTerminalOption;
	}

	/** The check box that connects the program's input and output to a terminal. */
	protected void createTerminalOption(Composite parent, int colSpan) {
		fTerminalButton = new Button(parent, SWT.CHECK);
		fTerminalButton.setText("Connect process input && output to a terminal."); //$NON-NLS-1$
		GridData gd = new GridData();
		gd.horizontalSpan = colSpan;
		fTerminalButton.setLayoutData(gd);
		fTerminalButton.addListener(SWT.Selection, e -> updateLaunchConfigurationDialog());
	}

	protected void createProjectGroup(Composite parent) {
		fProjLabel = new Label(parent, SWT.NONE);
		fProjLabel.setText("Project:"); //$NON-NLS-1$
		fProjText = new Text(parent, SWT.SINGLE | SWT.BORDER);
		fProjText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		fProjText.addModifyListener(e -> updateLaunchConfigurationDialog());
		new Label(parent, SWT.NONE);
	}

	protected void createExeFileGroup(Composite parent) {
		fProgLabel = new Label(parent, SWT.NONE);
		fProgLabel.setText("C/C++ Application:"); //$NON-NLS-1$
		fProgText = new Text(parent, SWT.SINGLE | SWT.BORDER);
		fProgText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		fProgText.addModifyListener(e -> updateLaunchConfigurationDialog());
		new Label(parent, SWT.NONE);
	}

	/** The C project the project field names, if it exists. */
	protected ICProject getCProject() {
		String name = fProjText.getText().trim();
		if (name.length() == 0)
			return null;
		IProject p = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		return p.exists() ? org.eclipse.cdt.core.model.CoreModel.getDefault().create(p) : null;
	}

	public void setDefaults(ILaunchConfigurationWorkingCopy config) {
		ICElement cElement = getContext(config, getPlatform(config));
		if (cElement != null)
			initializeCProject(cElement, config);
		else
			config.setAttribute(ICDTLaunchConfigurationConstants.ATTR_PROJECT_NAME, ""); //$NON-NLS-1$
	}

	public void initializeFrom(ILaunchConfiguration config) {
		this.config = config;
		try {
			fProjText.setText(config.getAttribute(ICDTLaunchConfigurationConstants.ATTR_PROJECT_NAME, "")); //$NON-NLS-1$
			if (fProgText != null)
				fProgText.setText(config.getAttribute(ICDTLaunchConfigurationConstants.ATTR_PROGRAM_NAME, "")); //$NON-NLS-1$
		} catch (CoreException e) {
			setErrorMessage(e.getMessage());
		}
	}

	public void performApply(ILaunchConfigurationWorkingCopy config) {
		config.setAttribute(ICDTLaunchConfigurationConstants.ATTR_PROJECT_NAME, fProjText.getText().trim());
		if (fProgText != null)
			config.setAttribute(ICDTLaunchConfigurationConstants.ATTR_PROGRAM_NAME, fProgText.getText().trim());
	}

	public boolean isValid(ILaunchConfiguration config) {
		setErrorMessage(null);
		setMessage(null);
		String name = fProjText.getText().trim();
		if (name.length() == 0) {
			setErrorMessage("Project not specified"); //$NON-NLS-1$
			return false;
		}
		if (!ResourcesPlugin.getWorkspace().getRoot().getProject(name).isOpen()) {
			setErrorMessage("Project does not exist or is closed"); //$NON-NLS-1$
			return false;
		}
		if (fProgText != null && fProgText.getText().trim().length() == 0) {
			setErrorMessage("Program not specified"); //$NON-NLS-1$
			return false;
		}
		return true;
	}

	public String getName() {
		return "Main"; //$NON-NLS-1$
	}
}
