/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.internal.core.model;

import org.eclipse.cdt.debug.core.cdi.model.ICDIRegisterDescriptor;
import org.eclipse.cdt.debug.core.model.IRegisterDescriptor;

public class CRegisterDescriptor implements IRegisterDescriptor {
	private final String groupName;
	private final ICDIRegisterDescriptor cdiDescriptor;

	public CRegisterDescriptor(String groupName, ICDIRegisterDescriptor cdiDescriptor) {
		this.groupName = groupName;
		this.cdiDescriptor = cdiDescriptor;
	}

	public String getName() {
		return cdiDescriptor.getName();
	}

	public String getGroupName() {
		return groupName;
	}

	public ICDIRegisterDescriptor getCDIDescriptor() {
		return cdiDescriptor;
	}
}
