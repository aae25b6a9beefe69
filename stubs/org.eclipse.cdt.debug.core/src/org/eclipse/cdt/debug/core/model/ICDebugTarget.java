/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.model;

import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IRegisterGroup;

public interface ICDebugTarget extends IDebugTarget, IExecFileInfo, ICDebugElement {
	IRegisterDescriptor[] getRegisterDescriptors() throws DebugException;
	IRegisterGroup[] getRegisterGroups() throws DebugException;
	void addRegisterGroup(String name, IRegisterDescriptor[] descriptors);
	void modifyRegisterGroup(IPersistableRegisterGroup group, IRegisterDescriptor[] descriptors);
	void removeRegisterGroups(IRegisterGroup[] groups);
}
