/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.model.type;

public interface ICDIType extends org.eclipse.cdt.debug.core.cdi.model.ICDIObject {
	String getTypeName();
	String getDetailTypeName();
}
