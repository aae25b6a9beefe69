/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.model;

import org.eclipse.debug.core.model.IRegister;

public interface ICRegister extends ICVariable, IRegister {
	IRegisterDescriptor getRegisterDescriptor();
}
