/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.internal.core.model;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIObject;
import org.eclipse.cdt.debug.core.cdi.model.ICDIRegister;
import org.eclipse.cdt.debug.core.cdi.model.ICDIVariable;
import org.eclipse.cdt.debug.core.model.ICRegister;
import org.eclipse.cdt.debug.core.model.IRegisterDescriptor;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.IRegisterGroup;

/** The platform register of a register descriptor; the CDI register is made when first asked for. */
public class CRegister extends CVariable implements ICRegister {
	private final CRegisterGroup group;
	private final CRegisterDescriptor descriptor;
	private ICDIRegister cdiRegister;

	public CRegister(CRegisterGroup group, CRegisterDescriptor descriptor) {
		super(group.getCDebugTarget(), null);
		this.group = group;
		this.descriptor = descriptor;
	}

	protected synchronized ICDIVariable getCDIVariable() throws DebugException {
		if (cdiRegister == null) {
			try {
				cdiRegister = getCDITarget().createRegister(descriptor.getCDIDescriptor());
			} catch (CDIException e) {
				throw debugException(e);
			}
		}
		return cdiRegister;
	}

	public ICDIObject getCdiObject() {
		try {
			return getCDIVariable();
		} catch (DebugException e) {
			return null;
		}
	}

	public int sizeof() {
		try {
			return getCDIVariable().sizeof();
		} catch (DebugException e) {
			return 0;
		} catch (CDIException e) {
			return 0;
		}
	}

	public String getName() throws DebugException {
		return descriptor.getName();
	}

	public IRegisterGroup getRegisterGroup() throws DebugException {
		return group;
	}

	public IRegisterDescriptor getRegisterDescriptor() {
		return descriptor;
	}
}
