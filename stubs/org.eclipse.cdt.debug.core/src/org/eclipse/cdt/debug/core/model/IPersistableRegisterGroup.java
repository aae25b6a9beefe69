/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.model;

import org.eclipse.debug.core.model.IRegisterGroup;

public interface IPersistableRegisterGroup extends IRegisterGroup {
	IRegisterDescriptor[] getRegisterDescriptors();
	void setRegisterDescriptors(IRegisterDescriptor[] registerDescriptors);
}
