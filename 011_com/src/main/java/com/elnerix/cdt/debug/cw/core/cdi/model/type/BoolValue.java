/*
 * Reads a boolean from the engine's display text: "true" or "false" in any case, otherwise a
 * number, where any nonzero value counts as true.
 */
package com.elnerix.cdt.debug.cw.core.cdi.model.type;

import java.math.BigInteger;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIVariableDescriptor;

/**
 * A boolean value: the engine shows "true"/"false" or a number (0 is false).
 */
public class BoolValue extends IntegralValue
{
	public BoolValue( ICDIVariableDescriptor v ) throws CDIException
	{
		super( v );
	}

	public boolean getValue() throws CDIException
	{
		// For example "2" parses to 2, whose signum is 1, so the result is true; "0" gives false.
		return bigIntegerValue().signum() != 0;
	}

	@Override
	public BigInteger bigIntegerValue() throws CDIException
	{
		String text = getValueString().trim();
		if ( "true".equalsIgnoreCase( text ) ) //$NON-NLS-1$
			return BigInteger.ONE;
		if ( "false".equalsIgnoreCase( text ) ) //$NON-NLS-1$
			return BigInteger.ZERO;
		return getBigInteger( text );
	}
}
