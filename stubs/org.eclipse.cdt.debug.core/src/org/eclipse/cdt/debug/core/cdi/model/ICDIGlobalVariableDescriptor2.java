/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.model;

/** A global variable descriptor that knows the file and function that declare it. */
public interface ICDIGlobalVariableDescriptor2 extends ICDIGlobalVariableDescriptor {
	String getFile();
	String getFunction();
}
