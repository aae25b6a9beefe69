/*
 * Pointer values wrap a variable and report its address as a number.
 */
package com.elnerix.cdt.debug.cw.core.cdi.model.type;

import com.elnerix.cdt.debug.cw.core.cdi.model.DerivedValue;
import com.elnerix.cdt.debug.cw.core.cdi.model.Variable;

import java.math.BigInteger;

import org.eclipse.cdt.debug.core.cdi.CDIException;

public class PointerValue extends DerivedValue {

	/**
	 * Constructor.
	 * 
	 * @param variable variable
	 * @throws CDIException on failure.
	 */
	public PointerValue(Variable variable) throws CDIException {
		super(variable);
	}

	public BigInteger pointerValue() throws CDIException {
	    // Parses the variable's value string through IntegralValue.getBigInteger, so the result
	    // depends on the text form of that string.
	    return IntegralValue.getBigInteger( getValueString() );
	}
}
