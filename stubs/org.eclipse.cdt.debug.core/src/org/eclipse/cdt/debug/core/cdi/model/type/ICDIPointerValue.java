/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.model.type;

import java.math.BigInteger;

import org.eclipse.cdt.debug.core.cdi.CDIException;

public interface ICDIPointerValue extends ICDIDerivedValue {
	BigInteger pointerValue() throws CDIException;
}
