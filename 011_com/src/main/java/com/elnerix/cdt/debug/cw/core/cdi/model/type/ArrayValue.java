package com.elnerix.cdt.debug.cw.core.cdi.model.type;

import com.elnerix.cdt.debug.cw.core.cdi.model.DerivedValue;
import com.elnerix.cdt.debug.cw.core.cdi.model.Variable;

import java.math.BigInteger;

import org.eclipse.cdt.debug.core.cdi.CDIException;

/**
 * The value of an array variable: its elements are the variable's children, and its pointer value
 * is the address of the first element.
 */
public class ArrayValue extends DerivedValue
{
	/** Address of the array in hexadecimal without the 0x prefix, or null when it has none. */
	private String m_hexAddress;

	/**
	 * @param hexadecimalAddress the array's address as Variable.getAddressString gives it
	 *        ("0x1000"), or null for an array without a memory location (in registers)
	 */
	public ArrayValue( Variable variable, String hexadecimalAddress ) throws CDIException
	{
		super( variable );
		if ( hexadecimalAddress != null && ( hexadecimalAddress.startsWith( "0x" ) || hexadecimalAddress.startsWith( "0X" ) ) ) //$NON-NLS-1$ //$NON-NLS-2$
			m_hexAddress = hexadecimalAddress.substring( 2 );
		else
			m_hexAddress = hexadecimalAddress;
	}

	@Override
	public BigInteger pointerValue() throws CDIException
	{
		if ( m_hexAddress == null || m_hexAddress.length() == 0 )
			return BigInteger.ZERO;
		return new BigInteger( m_hexAddress, 16 );
	}
}
