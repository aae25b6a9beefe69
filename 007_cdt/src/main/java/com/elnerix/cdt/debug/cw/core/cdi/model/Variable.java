/*
 * Abstract base for debugger variables backed by a cwdbg.Variable. Reads go through
 * getDisplayText: it returns the per-thread cached text when present; otherwise it queries the
 * backend, caches the text with the location, and fires a changed event when the text differs from
 * the target's stored previous value. getValue picks a concrete Value subclass from the backend
 * type and display format. Each backend access brackets getCheckedCWVariable, which counts a use,
 * with decrementCwVariableUse in finally. setValue writes through the backend and drops the cached
 * text, and variableChanged fires a change event and refreshes the overlapping memory block
 * caches.
 */
package com.elnerix.cdt.debug.cw.core.cdi.model;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.core.DebugErrorUtils;
import com.elnerix.cdt.debug.cw.core.SystemExceptionUtils;
import com.elnerix.cdt.debug.cw.core.cdi.Session;
import com.elnerix.cdt.debug.cw.core.cdi.model.type.ArrayValue;
import com.elnerix.cdt.debug.cw.core.cdi.model.type.BoolValue;
import com.elnerix.cdt.debug.cw.core.cdi.model.type.CharValue;
import com.elnerix.cdt.debug.cw.core.cdi.model.type.DoubleValue;
import com.elnerix.cdt.debug.cw.core.cdi.model.type.EnumValue;
import com.elnerix.cdt.debug.cw.core.cdi.model.type.FloatValue;
import com.elnerix.cdt.debug.cw.core.cdi.model.type.IntValue;
import com.elnerix.cdt.debug.cw.core.cdi.model.type.LongValue;
import com.elnerix.cdt.debug.cw.core.cdi.model.type.PointerValue;
import com.elnerix.cdt.debug.cw.core.cdi.model.type.ReferenceValue;
import com.elnerix.cdt.debug.cw.core.cdi.model.type.ShortValue;
import com.elnerix.cdt.debug.cw.core.cdi.model.type.StructValue;
import com.elnerix.cdt.debug.cw.core.utils.CWBigIntUtils;

import cwdbg.DebugError;
import cwdbg.EFormat;
import cwdbg.ObjectLocationHolder;

import java.math.BigInteger;
import java.text.MessageFormat;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIMemoryBlock;
import org.eclipse.cdt.debug.core.cdi.model.ICDIObjectLocation;
import org.eclipse.cdt.debug.core.cdi.model.ICDIStackFrame;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.cdt.debug.core.cdi.model.ICDIValue;
import org.eclipse.cdt.debug.core.cdi.model.ICDIVariable;
import org.eclipse.cdt.debug.core.cdi.model.ICDIVariable2;
import org.eclipse.cdt.debug.core.cdi.model.ICDIVariableDescriptor;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.SystemException;

public abstract class Variable extends VariableDescriptor implements ICDIVariable, ICDIVariable2
{
	public Variable( ICDITarget target, cwdbg.Variable cwVariable, boolean passOwnership )
	{
		super( target, cwVariable, passOwnership );
	}

	public String getDisplayText() throws CDIException
	{
		String displayText = null;
		displayText = getCachedValue();
		// A cache hit returns at once, so no backend call is made and no change event can fire.
		if ( displayText != null )
		{
			return displayText; // value is cached speeding up the debugging process
		}
		StringHolder value = new StringHolder();
		cwdbg.Variable cwVar = getCheckedCWVariable();
		try
		{
			DebugError err = cwVar.GetValue( value );
			DebugErrorUtils.handleDebugError( err );
		}
		finally
		{
			decrementCwVariableUse();
		}
		try
		{
			// If getLocation throws, the value is not cached, but the read still succeeds and
			// returns the backend text.
			ICDIObjectLocation location = getLocation();
			cacheVariable( value.value, location );
		}
		catch ( CDIException e )
		{
			// Only log if the location can't be empty
			CWExceptionLogger.logAssert( canHaveEmptyLocation(), "Error getting location" );
		}

		Session session = (Session)m_target.getSession();

		String varIdStr = getUniqueIdentifierString();

		// Previous values are stored on the target under the variable's unique id. A first read,
		// with no previous value, fires nothing; reading "5" and then "7" fires a changed event,
		// while reading "5" twice does not.
		String previousValue = ( (Target)m_target ).getPreviousValueForCwVariable( varIdStr );
		if ( previousValue != null )
		{
			if ( ! value.value.equals( previousValue ) )
			{
				session.fireChangedEvent( this );
			}
		}
		( (Target)m_target ).setPreviousValueForCwVariable( varIdStr, value.value );

		return value.value;
	}

	/**
	 * Counts a use and reads the backend object under the lock on this. Every caller must match it
	 * with decrementCwVariableUse, normally in a finally block.
	 */
	@Override
	protected cwdbg.Variable getCheckedCWVariable() throws CDIException
	{
		cwdbg.Variable m_cwVariable;
		synchronized ( this )
		{
			incrementCwVariableUse();
			m_cwVariable = this.m_cwVariable;
		}
		return m_cwVariable;
	}

	protected String getAddressString( cwdbg.Variable var ) throws CDIException

	{
		// Returns null when the location has no memory address; the hex string is passed to the
		// reference and array values.
		IAddress addr = ( (CObjectLocation)getLocation() ).getMemoryAddress();
		if ( addr == null )
		{
			return null;
		}
		return addr.toHexAddressString();
	}

	public ICDIValue getValue() throws CDIException
	{
		cwdbg.Variable variable = getCheckedCWVariable();
		try
		{
			// The format is read first but used only after the type checks below. Pointer,
			// reference, struct, enum and array types win regardless of format.
			EFormat dispFormat = variable.GetValueFormat();

			if ( variable.IsPointerType() )
			{
				return new PointerValue( this );
			}
			else if ( variable.IsReferenceType() )
			{
				return new ReferenceValue( this, getAddressString( variable ) );
			}
			else if ( variable.IsStructureType() )
			{
				return new StructValue( this );
			}
			else if ( variable.IsEnumType() )
			{
				return new EnumValue( this );
			}
			// Have to catch this before IntValue, because IntValue catches it.
			else if ( variable.IsArrayType() )
			{
				return new ArrayValue( this, getAddressString( variable ) );
			}
			else if ( dispFormat == EFormat.formatSingleChar )
			{
				return new CharValue( this );
			}
			else if ( dispFormat == EFormat.formatSigned || dispFormat == EFormat.formatUnsigned || dispFormat == EFormat.formatHex )
			{
				int format = ( dispFormat == EFormat.formatHex ) ? 4 : 1; // hexadecimal : decimal

				// Maps integer byte sizes to wrappers: 1 or 2 gives ShortValue, 3 or 4 IntValue,
				// and 5 to 8 LongValue. A size of 0, a negative size or a size above 8 throws. For
				// example, sizeof 4 with formatHex gives IntValue with format 4.
				int size = sizeof();
				if ( size > 0 )
				{
					if ( size <= 2 )
					{
						return new ShortValue( this, format );
					}
					else if ( size <= 4 )
					{
						return new IntValue( this, format );
					}
					else if ( size <= 8 )
					{
						return new LongValue( this, format );
					}
				}
				throw new CDIException( MessageFormat.format( CWMessages.ErrInvalidVariableSize, size ) );
			}
			else if ( dispFormat == EFormat.formatFloat )
			{
				// Only an exact 4-byte size gives FloatValue; every other size, such as 8, gives
				// DoubleValue.
				if ( sizeof() == 4 )
				{
					return new FloatValue( this );
				}
				else
				{
					return new DoubleValue( this );
				}
			}
			else if ( dispFormat == EFormat.formatBoolean )
			{
				return new BoolValue( this );
			}

			// Used for every format not matched above.
			return new IntValue( this ); // TODO: find if i have to do it in this way
		}
		catch ( SystemException ex )
		{
			SystemExceptionUtils.packageToCDIException( ex, this );
			assert ( false ); // Never get here
			return null;
		}
		finally
		{
			// Runs on every exit, including each early return of a value object.
			decrementCwVariableUse();
		}
	}

	public void setFormat( int format ) throws CDIException
	{
		// Not supported
		assert ( false );
	}

	public void setValue( ICDIValue value ) throws CDIException
	{
		setValue( value.getValueString() );
	}

	public void setValue( String expression ) throws CDIException
	{
		// The length test comes before trim, so an input of only spaces passes, is trimmed to an
		// empty string and is still sent to the backend.
		if ( expression.length() <= 0 )
		{
			return;
		}

		expression = expression.trim();
		cwdbg.Variable variable = getCheckedCWVariable();
		try
		{
			DebugError cwErr = variable.SetValue( expression );
			DebugErrorUtils.handleDebugError( cwErr );
		}
		finally
		{
			decrementCwVariableUse();
		}

		// Dropping the cached text makes the next getDisplayText read the backend again instead of
		// returning the old value. This step is skipped if the write throws.
		uncacheVariable();
	}

	public void dispose() throws CDIException
	{
		descriptorDispose();
	}

	/**
	 * Use the equals() method defined in the ICDIVariableDescriptor interface.
	 */
	public boolean equals( ICDIVariable variable )
	{
		// Anything that is not a Variable compares unequal; Variables compare by descriptor
		// equality.
		if ( variable instanceof Variable )
		{
			return equals( (ICDIVariableDescriptor)variable );
		}

		return false;
	}

	public void variableChanged() throws CDIException
	{
		try
		{
			( (Session)m_target.getSession() ).fireChangedEvent( this );

			// Find out exactly which memory blocks have been affected
			BigInteger intStartAddr = null;
			try
			{
				// Blocks are refreshed only for a memory location. A non-memory or unavailable
				// location leaves intStartAddr null and skips the loop.
				CObjectLocation location = (CObjectLocation)getLocation();
				if ( ( location != null ) && ( location.isMemoryLocation() ) )
				{
					intStartAddr = location.getMemoryAddress().getValue();
				}
			}
			catch ( CDIException ex )
			{
				// No memory location available; no blocks to refresh
			}
			if ( intStartAddr != null )
			{
				int varsize = sizeof();
				// The variable covers [start, start+size). Example: a variable at 0x1000 with size
				// 4 covers [0x1000, 0x1004).
				BigInteger intEndAddr = intStartAddr.add( BigInteger.valueOf( varsize ) );

				for ( ICDIMemoryBlock block : m_target.getMemoryBlocks() )
				{
					BigInteger blkbegin = ( block ).getStartAddress();
					BigInteger blkend = blkbegin.add( BigInteger.valueOf( ( block ).getLength() ) );
					if ( CWBigIntUtils.overlaps( intStartAddr, intEndAddr, blkbegin, blkend ) )
					{
						int offset;

						// Offset into the block where the variable starts. A block at 0x0FF0 with
						// length 0x20 gives offset 0x10 and refresh length min(4, 0x20-0x10) = 4.
						// A variable starting before the block refreshes from offset 0.
						if ( intStartAddr.compareTo( block.getStartAddress() ) < 0 )
						{
							offset = 0;
						}
						else
						{
							offset = intStartAddr.subtract( block.getStartAddress() ).intValue();
						}
						( (MemoryBlock)block ).refreshCache( offset, Math.min( varsize, (int)block.getLength() - offset ) );
					}
				}
			}
		}
		catch ( SystemException ex )
		{
			SystemExceptionUtils.packageToCDIException( ex, this );
		}
	}

	@Override
	public ICDIObjectLocation getLocation() throws CDIException
	{
		// Double-checked: the unlocked read handles cache hits, and the check under the lock on
		// this keeps two threads from both querying the backend for the location.
		ICDIObjectLocation location = getCachedLocation();
		if ( location == null )
		{
			synchronized ( this )
			{
				location = getCachedLocation();
				if ( location == null )
				{
					cwdbg.Variable cwVar = null;
					try
					{
						cwVar = getCheckedCWVariable();
						ObjectLocationHolder result = new ObjectLocationHolder();
						DebugError err = cwVar.GetLocation( result );
						DebugErrorUtils.handleDebugError( err );

						location = new CObjectLocation( getTarget(), result.value );

						// Stores the location in the thread cache with a null value, so location
						// and value are cached separately.
						cacheLocation( location );
					}
					catch ( SystemException ex )
					{
						SystemExceptionUtils.packageToCDIException( ex, this );
						return null;
					}
					finally
					{
						// The release happens only when getCheckedCWVariable returned an object,
						// matching the use it counted.
						if ( cwVar != null )
						{
							decrementCwVariableUse();
						}
					}
				}
			}
		}

		return location;
	}

	protected void cacheVariable( String value, ICDIObjectLocation location ) throws CDIException
	{
		// The cache helpers key on the thread of this variable's stack frame and cast this to
		// LocalVariable. With no stack frame they store nothing and return null, so such variables
		// always read from the backend.
		ICDIStackFrame stackFrame = getStackFrame();

		if ( stackFrame != null )
		{
			( (Thread)stackFrame.getThread() ).cacheVariableValue( (LocalVariable)this, value, location );
		}
	}

	protected String getCachedValue() throws CDIException
	{
		String result = null;
		ICDIStackFrame stackFrame = getStackFrame();

		if ( stackFrame != null )
		{
			result = ( (Thread)stackFrame.getThread() ).getCachedVariableValue( (LocalVariable)this );
		}

		return result;
	}

	protected ICDIObjectLocation getCachedLocation() throws CDIException
	{
		ICDIObjectLocation result = null;
		ICDIStackFrame stackFrame = getStackFrame();

		if ( stackFrame != null )
		{
			result = ( (Thread)stackFrame.getThread() ).getVariableLocation( (LocalVariable)this );
		}

		return result;
	}

	protected void cacheLocation( ICDIObjectLocation location ) throws CDIException
	{
		ICDIStackFrame stackFrame = getStackFrame();

		if ( stackFrame != null )
		{
			( (Thread)stackFrame.getThread() ).cacheVariableValue( (LocalVariable)this, null, location );
		}
	}

	protected void uncacheVariable() throws CDIException
	{
		ICDIStackFrame stackFrame = getStackFrame();
		if ( stackFrame != null )
		{
			( (Thread)stackFrame.getThread() ).uncacheVariableValue( (LocalVariable)this );
		}
	}

	/**
	 * Returns whether this variable can return empty memory location
	 */
	protected boolean canHaveEmptyLocation()
	{
		// False here, so a failed location lookup in getDisplayText is logged; a subclass can
		// return true to silence it.
		return false;
	}

}
