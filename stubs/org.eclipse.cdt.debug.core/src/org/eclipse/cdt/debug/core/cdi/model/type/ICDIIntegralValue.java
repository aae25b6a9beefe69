/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.model.type;

import java.math.BigInteger;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIValue;

public interface ICDIIntegralValue extends ICDIValue {
	BigInteger bigIntegerValue() throws CDIException;
	long longValue() throws CDIException;
	int intValue() throws CDIException;
}
