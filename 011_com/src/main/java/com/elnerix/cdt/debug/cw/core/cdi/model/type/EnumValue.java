package com.elnerix.cdt.debug.cw.core.cdi.model.type;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIVariableDescriptor;

/**
 * A value of an enumeration: its display text is the enumerator name when the engine knows it, else the number.
 */
public class EnumValue extends IntegralValue
{
	public EnumValue( ICDIVariableDescriptor v ) throws CDIException
	{
		super( v );
	}

	public EnumValue( ICDIVariableDescriptor v, int format ) throws CDIException
	{
		super( v, format );
	}
}
