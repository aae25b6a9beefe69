/*
 * Wraps a variable descriptor as a CDI value and answers each query by checking whether the
 * descriptor is a Variable or a Register. Variables answer from the backend debugger object:
 * display text, children and address. Registers answer with their display text and no children.
 * Each backend access pairs getCheckedCWVariable with decrementCwVariableUse in a finally block,
 * so the use count stays balanced even when the call throws. CORBA SystemExceptions are handed to
 * SystemExceptionUtils.packageToCDIException, and getFractionalValue turns a raw integer into
 * fixed-point text for subclasses.
 */
package com.elnerix.cdt.debug.cw.core.cdi.model;

import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.core.DebugErrorUtils;
import com.elnerix.cdt.debug.cw.core.SystemExceptionUtils;
import com.elnerix.cdt.debug.cw.core.cdi.model.type.FractionalVariableFormat;
import com.elnerix.cdt.debug.cw.core.utils.AddressUtils;

import cwdbg.DebugError;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIAddressValue;
import org.eclipse.cdt.debug.core.cdi.model.ICDIStackFrame;
import org.eclipse.cdt.debug.core.cdi.model.ICDIValue;
import org.eclipse.cdt.debug.core.cdi.model.ICDIVariable;
import org.eclipse.cdt.debug.core.cdi.model.ICDIVariableDescriptor;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDICustomFormatValue;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIType;
import org.eclipse.cdt.debug.core.model.ICCustomVariableFormat;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.SystemException;

public class Value extends CObject implements ICDIValue, ICDIAddressValue, ICDICustomFormatValue
{
	/**
	 * Descriptor that every query delegates to, set once in the constructor, which also takes the
	 * target from it.
	 */
	protected ICDIVariableDescriptor m_variable;

	public Value( ICDIVariableDescriptor v )
	{
		super( v.getTarget() );
		m_variable = v;
	}

	public String getTypeName() throws CDIException
	{
		return m_variable.getTypeName();
	}

	public String getValueString() throws CDIException
	{
		try
		{
			// Only Variable and Register are handled; any other descriptor type reaches the assert
			// and yields an empty string.
			if ( m_variable instanceof Variable )
			{
				return ( (Variable)m_variable ).getDisplayText();
			}
			else if ( m_variable instanceof Register )
			{
				return ( (Register)m_variable ).getDisplayText();
			}
		}
		catch ( SystemException ex )
		{
			SystemExceptionUtils.packageToCDIException( ex, this );
		}

		assert ( false );

		return "";
	}

	public int getChildrenNumber() throws CDIException
	{
		if ( m_variable instanceof Variable )
		{
			return ( (Variable)m_variable ).getChildrenNumber();
		}
		else if ( m_variable instanceof Register )
		{
			// Registers are always leaves, so hasChildren is false for them.
			return 0;
		}

		assert ( false );

		return 0;
	}

	public boolean hasChildren() throws CDIException
	{
		if ( getChildrenNumber() > 0 )
		{
			return true;
		}

		return false;
	}

	public ICDIVariable[] getVariables() throws CDIException
	{
		if ( m_variable instanceof Variable )
		{
			return ( (Variable)m_variable ).getVariables();
		}
		else if ( m_variable instanceof Register )
		{
			assert ( false );
			return new ICDIVariable[0]; // registers should not have children
		}

		assert ( false );

		return new ICDIVariable[0];
	}

	public ICDIType getType() throws CDIException
	{
		return m_variable.getType();
	}

	public String getValueDetail( ICDIStackFrame context ) throws CDIException
	{
		try
		{
			// Unlike getValueString, this asks the backend for GetDisplayText directly, so it
			// skips the thread value cache and the change-event comparison done in
			// Variable.getDisplayText.
			if ( m_variable instanceof Variable )
			{
				Variable var = (Variable)m_variable;
				StringHolder value = new StringHolder();
				cwdbg.Variable cwVar = var.getCheckedCWVariable();
				try
				{
					DebugError err = cwVar.GetDisplayText( value );
					DebugErrorUtils.handleDebugError( err );
					return value.value;
				}
				finally
				{
					// Releases the use taken by getCheckedCWVariable, on success and on error
					// alike.
					var.decrementCwVariableUse();
				}
			}

			else if ( m_variable instanceof Register )
			{
				// Registers have no separate detail text, so the detail is the plain value string.
				return getValueString();
			}
		}
		catch ( SystemException ex )
		{
			SystemExceptionUtils.packageToCDIException( ex, this );
		}

		assert ( false );

		return "";
	}

	public AddressHolder getAddressValue() throws CDIException
	{
		if ( m_variable instanceof Variable )
		{
			try
			{
				Variable var = (Variable)m_variable;
				cwdbg.AddressHolder adrValue = new cwdbg.AddressHolder();
				cwdbg.Variable cwVar = var.getCheckedCWVariable();
				try
				{
					DebugError err = cwVar.GetAddressValue( adrValue );
					DebugErrorUtils.handleDebugError( err );
					IAddress address = AddressUtils.getAddress( adrValue.value, this );
					// The numeric memory space of the address is turned into a name; an empty name
					// is passed as null to AddressHolder.
					String memSpaceIDstr = ( (Target)getTarget() ).numericIDTomemSpaceName( AddressUtils.getMemorySpace( address ) );
					return new AddressHolder( address.getValue(), memSpaceIDstr.length() > 0 ? memSpaceIDstr : null );
				}
				finally
				{
					var.decrementCwVariableUse();
				}
			}
			catch ( SystemException ex )
			{
				SystemExceptionUtils.packageToCDIException( ex, this );
			}
		}

		// Registers and other non-Variable descriptors come straight here, so asking them for an
		// address is an error naming their type.
		throw new CDIException( String.format( CWMessages.ErrCantGetAddressFromValue, getTypeName() ) );
	}

	public String getCustomFormatValue( ICCustomVariableFormat format ) throws CDIException
	{
		// A value with no number shows as it is; integral and pointer values compute the
		// fractional formats (getFractionalValue).
		return getValueString();
	}

	public int sizeof() throws CDIException
	{
		return m_variable.sizeof();
	}

	/**
	 * Generate a new String fractional representation of 'value' for custom format value
	 * 
	 * @param value the original value
	 * @param format the fractional format giving the number of fractional bits
	 * 
	 * @return a new String fractional representation of 'value'
	 * @throws CDIException
	 */
	protected String getFractionalValue( long value, FractionalVariableFormat format ) throws CDIException
	{
		// Width in bits from the byte size. Example: a 2-byte value 0xFFF0 with 4 fractional bits
		// gives size 16 and sgnBit 0x8000.
		int size = m_variable.sizeof() * 8;
		long sgnBit = 1L << ( size - 1 );

		// sign extension for values shorter than 64 bits
		if ( size < 64 )
		{
			if ( ( value & sgnBit ) == sgnBit )
			{
				// The size < 64 guard is needed because Java takes the shift count modulo 64, so a
				// 64-bit size would not clear any mask bits. In the example the mask sets bits 16
				// to 63 and value becomes -16.
				long mask = 0xFFFFFFFFFFFFFFFFL << size;
				value |= mask;
			}
		}

		int fractionalBits = format.getFractionalBits();

		// Divides by 2 to the power fractionalBits; in the example -16 / 16 gives "-1.0".
		double fractValue = (double)value / ( (long)1 << fractionalBits );
		String stringValue = Double.toString( fractValue );

		return new String( stringValue );
	}

}
