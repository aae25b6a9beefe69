/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.ui): only the members this project calls. */
package org.eclipse.cdt.debug.internal.ui;

import org.eclipse.cdt.debug.ui.ICDebuggerPage;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.ui.ILaunchConfigurationDialog;
import org.eclipse.debug.ui.ILaunchConfigurationTab;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/** A debugger page contributed as a plain launch configuration tab, as older debuggers do. */
public class CDebuggerPageAdapter implements ICDebuggerPage {
	private final ILaunchConfigurationTab tab;
	private String debuggerId;

	public CDebuggerPageAdapter(ILaunchConfigurationTab tab) {
		this.tab = tab;
	}

	public void init(String debuggerID) {
		debuggerId = debuggerID;
	}

	public String getDebuggerIdentifier() {
		return debuggerId;
	}

	public void createControl(Composite parent) {
		tab.createControl(parent);
	}

	public Control getControl() {
		return tab.getControl();
	}

	public void setDefaults(ILaunchConfigurationWorkingCopy configuration) {
		tab.setDefaults(configuration);
	}

	public void initializeFrom(ILaunchConfiguration configuration) {
		tab.initializeFrom(configuration);
	}

	public void dispose() {
		tab.dispose();
	}

	public void performApply(ILaunchConfigurationWorkingCopy configuration) {
		tab.performApply(configuration);
	}

	public String getErrorMessage() {
		return tab.getErrorMessage();
	}

	public String getMessage() {
		return tab.getMessage();
	}

	public boolean isValid(ILaunchConfiguration launchConfig) {
		return tab.isValid(launchConfig);
	}

	public boolean canSave() {
		return tab.canSave();
	}

	public void setLaunchConfigurationDialog(ILaunchConfigurationDialog dialog) {
		tab.setLaunchConfigurationDialog(dialog);
	}

	@SuppressWarnings("deprecation")
	public void launched(ILaunch launch) {
		tab.launched(launch);
	}

	public String getName() {
		return tab.getName();
	}

	public Image getImage() {
		return tab.getImage();
	}

	public void activated(ILaunchConfigurationWorkingCopy workingCopy) {
		tab.activated(workingCopy);
	}

	public void deactivated(ILaunchConfigurationWorkingCopy workingCopy) {
		tab.deactivated(workingCopy);
	}
}
