/*
 * Struct values wrap a variable and, like pointer values, can report the variable's value string
 * as a number.
 */
package com.elnerix.cdt.debug.cw.core.cdi.model.type;

import com.elnerix.cdt.debug.cw.core.cdi.model.DerivedValue;
import com.elnerix.cdt.debug.cw.core.cdi.model.Variable;

import java.math.BigInteger;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIStructValue;

public class StructValue extends DerivedValue implements ICDIStructValue {

	/**
	 * Constructor.
	 * 
	 * @param variable 
	 * @throws CDIException on failure.
	 */
	public StructValue(Variable variable) throws CDIException {
		super(variable);
	}

	public BigInteger pointerValue() throws CDIException {
	    // The value string must be text that IntegralValue.getBigInteger can parse; the struct's
	    // members play no part in this result.
	    return IntegralValue.getBigInteger( getValueString() );
	}
}
