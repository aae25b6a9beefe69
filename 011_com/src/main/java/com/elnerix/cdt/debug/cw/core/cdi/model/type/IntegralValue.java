package com.elnerix.cdt.debug.cw.core.cdi.model.type;

import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.core.cdi.model.Value;

import java.math.BigInteger;
import java.text.MessageFormat;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.ICDIFormattable;
import org.eclipse.cdt.debug.core.cdi.model.ICDIVariableDescriptor;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIIntegralValue;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIType;
import org.eclipse.cdt.debug.core.model.ICCustomVariableFormat;

/**
 * A value of an integral type. The engine hands values over as display strings; the numeric
 * accessors parse them with {@link #getBigInteger(String)}.
 */
public abstract class IntegralValue extends Value implements ICDIIntegralValue, ICDIFormattable
{
	/** Display format of the value: 1 decimal, 4 hexadecimal (the values Variable.getValue passes). */
	public static final int FORMAT_DECIMAL = 1;
	public static final int FORMAT_HEXADECIMAL = 4;

	protected int m_format;

	public IntegralValue( ICDIVariableDescriptor v ) throws CDIException
	{
		this( v, FORMAT_DECIMAL );
	}

	public IntegralValue( ICDIVariableDescriptor v, int format ) throws CDIException
	{
		super( v );
		m_format = format;
	}

	public int getFormat()
	{
		return m_format;
	}

	@Override
	public ICDIType getType() throws CDIException
	{
		return new IntegralType( getTarget(), getTypeName() );
	}

	/**
	 * Fractional formats show the value as a fixed-point number; other formats are handled by
	 * Value.
	 */
	@Override
	public String getCustomFormatValue( ICCustomVariableFormat format ) throws CDIException
	{
		if ( format instanceof FractionalVariableFormat )
			return getFractionalValue( longValue(), (FractionalVariableFormat)format );
		return super.getCustomFormatValue( format );
	}

	@Override
	public BigInteger bigIntegerValue() throws CDIException
	{
		return getBigInteger( getValueString() );
	}

	@Override
	public long longValue() throws CDIException
	{
		return bigIntegerValue().longValue();
	}

	@Override
	public int intValue() throws CDIException
	{
		return bigIntegerValue().intValue();
	}

	/**
	 * Parses the text of an integral value as the engine displays it: "0x1F" or "0X1f"
	 * (hexadecimal), "0b101" (binary), "-12" or "12" (decimal), or a character literal such as
	 * "'A'" or "65 'A'". Leading and trailing blanks are ignored, and so is anything after the
	 * first blank ("0x2000 <main+8>" gives 0x2000).
	 *
	 * @throws CDIException when the text is not a number
	 */
	public static BigInteger getBigInteger( String text ) throws CDIException
	{
		if ( text == null )
			throw new CDIException( MessageFormat.format( CWMessages.ErrInvalidNumber, "null" ) ); //$NON-NLS-1$
		String s = text.trim();
		if ( s.length() >= 3 && s.charAt( 0 ) == '\'' && s.charAt( s.length() - 1 ) == '\'' )
			return BigInteger.valueOf( s.charAt( 1 ) );
		int blank = indexOfBlank( s );
		if ( blank > 0 )
			s = s.substring( 0, blank );
		boolean negative = false;
		if ( s.startsWith( "-" ) ) //$NON-NLS-1$
		{
			negative = true;
			s = s.substring( 1 );
		}
		else if ( s.startsWith( "+" ) ) //$NON-NLS-1$
		{
			s = s.substring( 1 );
		}
		int radix = 10;
		if ( s.startsWith( "0x" ) || s.startsWith( "0X" ) ) //$NON-NLS-1$ //$NON-NLS-2$
		{
			radix = 16;
			s = s.substring( 2 );
		}
		else if ( s.startsWith( "0b" ) || s.startsWith( "0B" ) ) //$NON-NLS-1$ //$NON-NLS-2$
		{
			radix = 2;
			s = s.substring( 2 );
		}
		// integer suffixes of C literals: 10u, 10UL, 0x10L
		while ( s.length() > 0 && "uUlL".indexOf( s.charAt( s.length() - 1 ) ) >= 0 ) //$NON-NLS-1$
			s = s.substring( 0, s.length() - 1 );
		try
		{
			BigInteger value = new BigInteger( s, radix );
			return negative ? value.negate() : value;
		}
		catch ( NumberFormatException e )
		{
			throw new CDIException( MessageFormat.format( CWMessages.ErrInvalidNumber, text ) );
		}
	}

	private static int indexOfBlank( String s )
	{
		for ( int i = 0; i < s.length(); i++ )
			if ( Character.isWhitespace( s.charAt( i ) ) )
				return i;
		return -1;
	}
}
