/*
 * Marks an integral debugger value as a CDI long value; each constructor hands its descriptor, and
 * the display format when given, unchanged to IntegralValue and adds nothing else.
 */
package com.elnerix.cdt.debug.cw.core.cdi.model.type;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIVariableDescriptor;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDILongValue;

/**
 * A value of five to eight bytes.
 */
public class LongValue extends IntegralValue implements ICDILongValue
{
	public LongValue( ICDIVariableDescriptor v ) throws CDIException
	{
		super( v );
	}

	public LongValue( ICDIVariableDescriptor v, int format ) throws CDIException
	{
		super( v, format );
	}
}
