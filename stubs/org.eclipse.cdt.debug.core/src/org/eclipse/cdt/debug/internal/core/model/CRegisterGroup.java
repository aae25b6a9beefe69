/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.internal.core.model;

import org.eclipse.cdt.debug.core.model.IEnableDisableTarget;
import org.eclipse.cdt.debug.core.model.IPersistableRegisterGroup;
import org.eclipse.cdt.debug.core.model.IRegisterDescriptor;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.IRegister;

/** A named group of registers of a target. */
public class CRegisterGroup extends CDebugElement implements IPersistableRegisterGroup, IEnableDisableTarget {
	private final String name;
	private IRegisterDescriptor[] descriptors;
	private CRegister[] registers;
	private boolean enabled = true;

	public CRegisterGroup(CDebugTarget target, String name, IRegisterDescriptor[] descriptors) {
		super(target);
		this.name = name;
		this.descriptors = descriptors;
	}

	public String getName() throws DebugException {
		return name;
	}

	public synchronized IRegister[] getRegisters() throws DebugException {
		if (registers == null) {
			registers = new CRegister[descriptors.length];
			for (int i = 0; i < descriptors.length; i++)
				registers[i] = new CRegister(this, (CRegisterDescriptor) descriptors[i]);
		}
		return registers;
	}

	public boolean hasRegisters() throws DebugException {
		return descriptors.length > 0;
	}

	public synchronized IRegisterDescriptor[] getRegisterDescriptors() {
		return descriptors;
	}

	public synchronized void setRegisterDescriptors(IRegisterDescriptor[] registerDescriptors) {
		descriptors = registerDescriptors;
		registers = null;
	}

	public boolean canEnableDisable() {
		return true;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) throws DebugException {
		// This stub only stores the flag, unlike CDT, which also passes the new state to the
		// group's registers and fires a content change event.
		this.enabled = enabled;
	}
}
