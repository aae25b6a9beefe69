package com.elnerix.cdt.debug.cw.core.cdi.model.type;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIVariableDescriptor;

/**
 * A value wider than eight bytes (wide registers); only bigIntegerValue() keeps all of its bits.
 */
public class BigIntegerValue extends IntegralValue
{
	public BigIntegerValue( ICDIVariableDescriptor v ) throws CDIException
	{
		super( v );
	}

	public BigIntegerValue( ICDIVariableDescriptor v, int format ) throws CDIException
	{
		super( v, format );
	}
}
