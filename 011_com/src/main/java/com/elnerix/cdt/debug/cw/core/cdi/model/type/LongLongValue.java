package com.elnerix.cdt.debug.cw.core.cdi.model.type;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIVariableDescriptor;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDILongLongValue;

/**
 * A value of up to eight bytes shown as one number (registers among others).
 */
public class LongLongValue extends IntegralValue implements ICDILongLongValue
{
	public LongLongValue( ICDIVariableDescriptor v ) throws CDIException
	{
		super( v );
	}

	public LongLongValue( ICDIVariableDescriptor v, int format ) throws CDIException
	{
		super( v, format );
	}
}
