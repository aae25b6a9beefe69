/*
 * Provides an action that opens the kernel modules dialog for the debugged target and, if the user
 * confirms, asks the CORBA manager to configure modules on the debugged process. The action stays
 * enabled whatever the process or selection. run does nothing unless it has a parent section whose
 * input adapts to a debugger Target.
 */
package com.elnerix.debugger.kernel.aware.linux.actions;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;
import com.elnerix.debugger.kernel.aware.linux.KernelAwareActivator;
import com.elnerix.debugger.kernel.aware.linux.KernelAwareResources;
import com.elnerix.debugger.kernel.aware.linux.actions.ui.LinuxKernelModulesDialog;
import com.elnerix.debugger.kernel.aware.linux.corba.LinuxCorbaManager;
import com.elnerix.debugger.kernel.aware.linux.sections.KernelAwareBaseSection;

import linuxka.LinuxKernelAwarePackage.EExecuteCommand;

import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.omg.CORBA.SystemException;

public class ConfigModulesCommand extends KernelCommand {

	public ConfigModulesCommand() {
		// Without a parent section, run has no input to act on and returns at once.
		this(null);
	}

	public ConfigModulesCommand(KernelAwareBaseSection parent) {
		super(KernelAwareResources.Modules_Desc_Name_Config);
		m_parent = parent;
		setImageDescriptor(AbstractUIPlugin.imageDescriptorFromPlugin(
				KernelAwareActivator.getPluginId(), "icons/modules.gif"));
		setToolTipText(KernelAwareResources.Modules_Desc_ToolTip_Config);
		setEnabled(true);
	}

	public void run() {
		if (m_parent != null) {
			Object input = m_parent.getInput();
			if (input instanceof IAdaptable) {
				ICDITarget cdiTarget = ((IAdaptable) input)
						.getAdapter(ICDITarget.class);
				// Only a Target supplies the active launch configuration the dialog is built from,
				// so other target types are skipped.
				if (cdiTarget instanceof Target) {
					Target target = (Target) cdiTarget;
					LinuxKernelModulesDialog dlg = new LinuxKernelModulesDialog(
							KernelAwareActivator.getDefault().getWorkbench()
									.getDisplay().getActiveShell(),
							target.getActiveLaunchConfiguration());
					int result = dlg.open();
					if (result == LinuxKernelModulesDialog.OK) {
						// CORBA system errors from the remote call are logged, so the action still
						// returns normally.
						try {
							cwdbg.Process cwProcess = ((IAdaptable) input)
									.getAdapter(cwdbg.Process.class);
							// The configure command applies to no single module, so it is sent
							// with an empty module name.
							LinuxCorbaManager.getInstance().executeCommand(
									cwProcess,
									EExecuteCommand.cmdConfigureModules, "");
						} catch (SystemException e) {
							CWExceptionLogger.log(e);
						}
					}
				}
			}
		}
	}

	protected void doToggleCommandState(cwdbg.Process debuggedProcess) {
		// Enablement depends on neither the process nor the selected item, unlike the symbolics
		// commands.
		setEnabled(true);
	}
}
