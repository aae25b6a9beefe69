package com.elnerix.cdt.debug.cw.core.cdi.model.type;

import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIIntegralType;

/**
 * Type of an integral value (char, short, int, long)
 */
public class IntegralType extends Type implements ICDIIntegralType {

	public IntegralType(ICDITarget t, String typeName) {
		super(t, typeName);
	}
}
