/*
 * Asks the CORBA manager to reload symbolics for the module selected in the parent section. If the
 * command reports success, it fires "Modules Symbolics Updated" through the sync service so
 * listeners refresh. The action starts disabled. Its state then follows isTargetedModule for the
 * current item, the reverse of the load command.
 */
package com.elnerix.debugger.kernel.aware.linux.actions;

import com.elnerix.debugger.kernel.aware.linux.KernelAwareActivator;
import com.elnerix.debugger.kernel.aware.linux.KernelAwareResources;
import com.elnerix.debugger.kernel.aware.linux.corba.LinuxCorbaManager;
import com.elnerix.debugger.kernel.aware.linux.sections.KernelAwareBaseSection;

import linuxka.LinuxKernelAwarePackage.EExecuteCommand;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class ReloadSymbolicsCommand extends KernelCommand {

	public ReloadSymbolicsCommand() {
		this(null);
	}
	
	public ReloadSymbolicsCommand(KernelAwareBaseSection parent) {
		super(KernelAwareResources.Modules_Desc_Name_Reload);
		m_parent = parent;
		setImageDescriptor(AbstractUIPlugin.imageDescriptorFromPlugin(
				KernelAwareActivator.getPluginId(), "icons/redo_edit.gif"));
		setToolTipText(KernelAwareResources.Modules_Desc_ToolTip_Reload);
		setEnabled(false);
	}

	public void run() {
		// Both a parent section and a selected module are required; otherwise run does nothing.
		if ((m_parent != null) && (m_currentItem != null)) {
			Object input = m_parent.getInput();
			if (input instanceof IAdaptable) {
				cwdbg.Process cwProcess = ((IAdaptable) input)
						.getAdapter(cwdbg.Process.class);
				if (LinuxCorbaManager.getInstance().executeCommand(cwProcess,
						EExecuteCommand.cmdReloadSymbolics, m_currentItem)) {
					LinuxCorbaManager.getInstance().getSyncService()
							.firePropertyChanged("Modules Symbolics Updated");
				}
			}
		}
	}

	protected void doToggleCommandState(cwdbg.Process debuggedProcess) {
		// Without a current item or process the previous enabled state is kept.
		if ((m_currentItem != null) && (debuggedProcess != null)) {
			setEnabled(LinuxCorbaManager.getInstance().isTargetedModule(debuggedProcess, m_currentItem));
		}
	}

}
