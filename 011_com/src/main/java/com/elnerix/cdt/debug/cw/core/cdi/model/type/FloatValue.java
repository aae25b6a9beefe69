/*
 * Parses the engine's display text of a four-byte floating point value into a float. Text that
 * Java parsing rejects falls back to "nan", "inf", "+inf" and "-inf" in any case.
 */
package com.elnerix.cdt.debug.cw.core.cdi.model.type;

import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.core.cdi.model.Value;

import java.text.MessageFormat;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIVariableDescriptor;

/**
 * A floating point value of four bytes.
 */
public class FloatValue extends Value
{
	public FloatValue( ICDIVariableDescriptor v ) throws CDIException
	{
		super( v );
	}

	public float floatValue() throws CDIException
	{
		String text = getValueString().trim();
		try
		{
			// Rounds to the nearest float; "0.1" gives the float closest to 0.1.
			return Float.parseFloat( text );
		}
		catch ( NumberFormatException e )
		{
			if ( text.equalsIgnoreCase( "nan" ) ) //$NON-NLS-1$
				return Float.NaN;
			if ( text.equalsIgnoreCase( "inf" ) || text.equalsIgnoreCase( "+inf" ) ) //$NON-NLS-1$ //$NON-NLS-2$
				return Float.POSITIVE_INFINITY;
			if ( text.equalsIgnoreCase( "-inf" ) ) //$NON-NLS-1$
				return Float.NEGATIVE_INFINITY;
			throw new CDIException( MessageFormat.format( CWMessages.ErrInvalidNumber, text ) );
		}
	}

	public boolean isNaN() throws CDIException
	{
		// Parses the display text again on each call, so it throws whenever floatValue would.
		return Float.isNaN( floatValue() );
	}
}
