/*
 * Parses the engine's display text of a floating point value into a double. Text that Java parsing
 * rejects falls back to the spellings "nan", "inf", "+inf" and "-inf" in any case.
 */
package com.elnerix.cdt.debug.cw.core.cdi.model.type;

import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.core.cdi.model.Value;

import java.text.MessageFormat;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIVariableDescriptor;

/**
 * A floating point value of any size but four bytes.
 */
public class DoubleValue extends Value
{
	public DoubleValue( ICDIVariableDescriptor v ) throws CDIException
	{
		super( v );
	}

	public double doubleValue() throws CDIException
	{
		String text = getValueString().trim();
		try
		{
			// Accepts Java forms such as "1.5e3", "NaN" and "Infinity".
			return Double.parseDouble( text );
		}
		catch ( NumberFormatException e )
		{
			if ( text.equalsIgnoreCase( "nan" ) ) //$NON-NLS-1$
				return Double.NaN;
			if ( text.equalsIgnoreCase( "inf" ) || text.equalsIgnoreCase( "+inf" ) ) //$NON-NLS-1$ //$NON-NLS-2$
				return Double.POSITIVE_INFINITY;
			if ( text.equalsIgnoreCase( "-inf" ) ) //$NON-NLS-1$
				return Double.NEGATIVE_INFINITY;
			// Any other text becomes a CDIException that names it.
			throw new CDIException( MessageFormat.format( CWMessages.ErrInvalidNumber, text ) );
		}
	}

	public boolean isNaN() throws CDIException
	{
		return Double.isNaN( doubleValue() );
	}
}
