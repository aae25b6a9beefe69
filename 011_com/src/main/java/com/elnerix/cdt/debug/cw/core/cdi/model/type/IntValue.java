package com.elnerix.cdt.debug.cw.core.cdi.model.type;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIVariableDescriptor;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIIntValue;

/**
 * A value of three or four bytes, and the value of any integral display format the other classes do not take.
 */
public class IntValue extends IntegralValue implements ICDIIntValue
{
	public IntValue( ICDIVariableDescriptor v ) throws CDIException
	{
		super( v );
	}

	public IntValue( ICDIVariableDescriptor v, int format ) throws CDIException
	{
		super( v, format );
	}
}
