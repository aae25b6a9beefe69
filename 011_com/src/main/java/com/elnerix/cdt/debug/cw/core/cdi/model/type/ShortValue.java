/*
 * Marks an integral debugger value as a CDI short value; each constructor hands its descriptor,
 * and the display format when given, unchanged to IntegralValue and adds nothing else.
 */
package com.elnerix.cdt.debug.cw.core.cdi.model.type;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIVariableDescriptor;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIShortValue;

/**
 * A value of one or two bytes.
 */
public class ShortValue extends IntegralValue implements ICDIShortValue
{
	public ShortValue( ICDIVariableDescriptor v ) throws CDIException
	{
		super( v );
	}

	public ShortValue( ICDIVariableDescriptor v, int format ) throws CDIException
	{
		super( v, format );
	}
}
