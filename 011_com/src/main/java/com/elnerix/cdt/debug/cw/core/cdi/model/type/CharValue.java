package com.elnerix.cdt.debug.cw.core.cdi.model.type;

import java.math.BigInteger;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIVariableDescriptor;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDICharValue;

/**
 * A value shown as a single character. The engine displays it as "65 'A'", "'A'" or a number.
 */
public class CharValue extends IntegralValue implements ICDICharValue
{
	public CharValue( ICDIVariableDescriptor v ) throws CDIException
	{
		super( v );
	}

	/**
	 * The character: the one between quotes when the display text has one, else the code.
	 */
	public char getValue() throws CDIException
	{
		String text = getValueString();
		int quote = text.indexOf( '\'' );
		if ( quote >= 0 && quote + 1 < text.length() )
			return text.charAt( quote + 1 );
		return (char)getBigInteger( text ).intValue();
	}

	@Override
	public BigInteger bigIntegerValue() throws CDIException
	{
		String text = getValueString().trim();
		if ( text.startsWith( "'" ) ) //$NON-NLS-1$
			return BigInteger.valueOf( getValue() );
		return getBigInteger( text );
	}
}
