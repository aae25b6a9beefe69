/*
 * Lets the user pick a module object file and asks the CORBA manager to load its symbolics for a
 * module of the debugged process. Both run and runStandalone go through loadSymbolics. run takes
 * the process from the parent section's input and the module from the current item, while
 * runStandalone receives both from its caller. On success either one fires a "Modules Symbolics
 * Updated" property change through the sync service so listeners refresh. The action starts
 * disabled and is turned on when isTargetedModule reports false for the current item.
 */
package com.elnerix.debugger.kernel.aware.linux.actions;

import com.elnerix.debugger.kernel.aware.linux.KernelAwareActivator;
import com.elnerix.debugger.kernel.aware.linux.KernelAwareResources;
import com.elnerix.debugger.kernel.aware.linux.corba.LinuxCorbaManager;
import com.elnerix.debugger.kernel.aware.linux.sections.KernelAwareBaseSection;

import linuxka.CommandParamsHolder;
import linuxka.LinuxKernelAwarePackage.EExecuteCommand;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class LoadSymbolicsCommand extends KernelCommand {

	public LoadSymbolicsCommand() {
		this(null);
	}

	public LoadSymbolicsCommand(KernelAwareBaseSection parent) {
		super(KernelAwareResources.Modules_Desc_Name_Load);
		m_parent = parent;
		setImageDescriptor(AbstractUIPlugin.imageDescriptorFromPlugin(
				KernelAwareActivator.getPluginId(), "icons/symbolics.gif"));
		setToolTipText(KernelAwareResources.Modules_Desc_ToolTip_Load);
		setEnabled(false);
	}

	public void run() {
		if ((m_parent != null) && (m_currentItem != null)) {
			Object input = m_parent.getInput();
			if (input instanceof IAdaptable) {
				cwdbg.Process cwProcess = ((IAdaptable) input)
						.getAdapter(cwdbg.Process.class);
				if (loadSymbolics(cwProcess, m_currentItem)) {
					LinuxCorbaManager.getInstance().getSyncService()
							.firePropertyChanged("Modules Symbolics Updated");
				}
			}
		}
	}

	/**
	 * Returns whether the load succeeded, for callers that drive the command without a section.
	 */
	public boolean runStandalone(cwdbg.Process debuggedProcess, String itemName) {
		boolean opResult = loadSymbolics(debuggedProcess, itemName);
		if (opResult) {
			LinuxCorbaManager.getInstance().getSyncService()
					.firePropertyChanged("Modules Symbolics Updated");
		}
		return opResult;
	}

	private boolean loadSymbolics(cwdbg.Process cwProcess, String moduleName) {
		String[] filterExtensions = { KernelAwareResources.Modules_Desc_Ko_Ext, KernelAwareResources.Modules_Desc_O_Ext };
		// Falls back from the active shell to the first open shell, then to a new shell, so the
		// file dialog always has a parent even when no window has focus.
		Shell sh = KernelAwareActivator.getDefault().getWorkbench()
				.getDisplay().getActiveShell();
		if (null == sh) {
			Shell[] shs = KernelAwareActivator.getDefault().getWorkbench()
					.getDisplay().getShells();
			if (shs.length > 0) {
				sh = shs[0];
			} else {
				sh = new Shell(KernelAwareActivator.getDefault().getWorkbench()
						.getDisplay());
			}
		}
		FileDialog dialog = new FileDialog(sh);
		dialog.setFilterExtensions(filterExtensions);
		String path = dialog.open();
		// An empty file name means no file was chosen, so no command is sent and false is
		// returned.
		if (dialog.getFileName().length() != 0) {
			CommandParamsHolder params = new CommandParamsHolder();
			// The full path returned by the dialog goes as the single command parameter, next to
			// the module name.
			params.value = new String[1];
			params.value[0] = path;
			return LinuxCorbaManager.getInstance().executeCommand(cwProcess,
					EExecuteCommand.cmdLoadSymbolics, moduleName, params);
		}
		return false;
	}

	protected void doToggleCommandState(cwdbg.Process debuggedProcess) {
		// With no selected item or no process, the current enabled state is left as it is.
		if ((m_currentItem != null) && (debuggedProcess != null)) {
			setEnabled(!LinuxCorbaManager.getInstance().isTargetedModule(
					debuggedProcess, m_currentItem));
		}
	}

}
