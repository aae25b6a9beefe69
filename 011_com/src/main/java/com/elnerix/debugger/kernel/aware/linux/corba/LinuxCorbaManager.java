package com.elnerix.debugger.kernel.aware.linux.corba;

import com.elnerix.cdt.debug.cw.CWCorbaMgr;
import com.elnerix.cdt.debug.cw.CWIorRegistry;
import com.elnerix.cdt.debug.cw.core.publicintf.IIorRegistryListener;

import java.beans.PropertyChangeSupport;

import linuxka.CommandParamsHolder;
import linuxka.LinuxKernelAware;
import linuxka.LinuxKernelAwareHelper;
import linuxka.LinuxKernelAwarePackage.EExecuteCommand;

/**
 * The connection to the Linux kernel awareness object of the debugger engine, which the engine
 * registers under the name "LinuxKernelAware". Without it the commands do nothing and return false.
 */
public class LinuxCorbaManager implements IIorRegistryListener {

	private static final String LINUXKA_INTERFACE_NAME = "LinuxKernelAware"; //$NON-NLS-1$

	private static LinuxCorbaManager s_instance;

	private final SyncService m_syncService = new SyncService(this);
	private LinuxKernelAware m_kernelAware;

	public static synchronized LinuxCorbaManager getInstance() {
		if (s_instance == null) {
			s_instance = new LinuxCorbaManager();
			String ior = CWIorRegistry.checkRegistry(LINUXKA_INTERFACE_NAME, s_instance);
			if (ior != null)
				s_instance.iorAdded(LINUXKA_INTERFACE_NAME, ior);
		}
		return s_instance;
	}

	public synchronized void iorAdded(String interfaceName, String ior) {
		if (LINUXKA_INTERFACE_NAME.equals(interfaceName))
			m_kernelAware = LinuxKernelAwareHelper.narrow(CWCorbaMgr.iorToObject(ior));
	}

	private synchronized LinuxKernelAware getKernelAware() {
		return m_kernelAware;
	}

	/**
	 * Runs a kernel awareness command on a module of the debugged process; CORBA system failures
	 * go to the caller.
	 */
	public boolean executeCommand(cwdbg.Process process, EExecuteCommand command, String moduleName) {
		return executeCommand(process, command, moduleName, new CommandParamsHolder(new String[0]));
	}

	public boolean executeCommand(cwdbg.Process process, EExecuteCommand command, String moduleName, CommandParamsHolder params) {
		LinuxKernelAware kernelAware = getKernelAware();
		return kernelAware != null && kernelAware.executeCommand(process, command, moduleName, params);
	}

	public boolean isTargetedModule(cwdbg.Process process, String moduleName) {
		LinuxKernelAware kernelAware = getKernelAware();
		return kernelAware != null && kernelAware.isTargetedModule(process, moduleName);
	}

	/**
	 * Tells the views of the kernel modules that the modules' symbolics changed.
	 */
	public SyncService getSyncService() {
		return m_syncService;
	}

	public static class SyncService extends PropertyChangeSupport {
		private static final long serialVersionUID = 1L;

		SyncService(Object source) {
			super(source);
		}

		public void firePropertyChanged(String property) {
			firePropertyChange(property, null, property);
		}
	}
}
