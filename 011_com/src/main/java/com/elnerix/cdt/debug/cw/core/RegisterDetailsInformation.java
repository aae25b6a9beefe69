package com.elnerix.cdt.debug.cw.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * What the debug database says about a register (CWRegisterDescriptor.getRegisterDetails): its
 * name, bit range, reset value, description and bit fields. The register details views lay the bit
 * fields out from the most significant bit down, so after fillUnusedBits they cover every bit of
 * the register in that order.
 * <p>
 * Bit ranges are written "first:last" with the label of the most significant bit first, in the
 * register's own numbering: "31:0" for registers numbered from the least significant bit, "0:31"
 * for registers numbered from the most significant bit (Power Architecture).
 */
public class RegisterDetailsInformation
{
	/** Format names of the debug database (bit field "format" element). */
	public static final String FormatHex = "hex"; //$NON-NLS-1$
	public static final String FormatBinary = "binary"; //$NON-NLS-1$
	public static final String FormatDecimal = "decimal"; //$NON-NLS-1$

	public String registerName;
	public String resetValue;
	public String description;
	/** The register's bits; null when the database gives none (fillUnusedBits then derives one). */
	public RegisterBitfieldRange m_range;
	/** Read-only once loaded; ordered from the most significant field down. */
	public List<RegisterBitfield> bitFields = Collections.emptyList();

	/**
	 * A range of bits in the register's numbering.
	 */
	public static class RegisterBitfieldRange
	{
		private final int m_firstBit;
		private final int m_lastBit;

		/**
		 * @param firstBit label of the most significant bit of the range
		 * @param lastBit label of the least significant bit of the range
		 */
		public RegisterBitfieldRange( int firstBit, int lastBit )
		{
			m_firstBit = firstBit;
			m_lastBit = lastBit;
		}

		public int getFirstBit()
		{
			return m_firstBit;
		}

		public int getLastBit()
		{
			return m_lastBit;
		}

		public int getSize()
		{
			return Math.abs( m_lastBit - m_firstBit ) + 1;
		}

		/**
		 * The position (0 = least significant) of the label in a value of the register.
		 *
		 * @throws IllegalArgumentException when the label is outside the register
		 */
		private static int valueBit( int label, RegisterBitfieldRange register )
		{
			int position;
			if ( register == null || register.m_firstBit >= register.m_lastBit )
			{
				position = label - ( register == null ? 0 : register.m_lastBit );
			}
			else
			{
				position = register.m_lastBit - label;
			}
			if ( position < 0 || ( register != null && position >= register.getSize() ) )
			{
				throw new IllegalArgumentException( "bit " + label + " outside the register" ); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return position;
		}

		/**
		 * The position in a register value of the least significant bit of this range.
		 *
		 * @param register the range of the whole register
		 * @throws IllegalArgumentException when the range is outside the register
		 */
		public int getLessSignificantValueBit( RegisterBitfieldRange register )
		{
			return valueBit( m_lastBit, register );
		}

		/**
		 * The position in a register value of the most significant bit of this range.
		 *
		 * @throws IllegalArgumentException when the range is outside the register
		 */
		public int getMostSignificantValueBit( RegisterBitfieldRange register )
		{
			return valueBit( m_firstBit, register );
		}

		@Override
		public String toString()
		{
			return m_firstBit + ":" + m_lastBit; //$NON-NLS-1$
		}
	}

	/**
	 * A named value of a bit field.
	 */
	public static class RegisterBitfieldValue
	{
		/** The value as the database writes it: decimal, 0x hex or 0b binary (may hold '-'). */
		public String value;
		public String description;
	}

	/**
	 * A bit field of the register.
	 */
	public static class RegisterBitfield
	{
		/** Null for the unused bits fillUnusedBits adds. */
		public String name;
		public RegisterBitfieldRange range;
		/** FormatHex, FormatBinary or FormatDecimal; null for the default. */
		public String format;
		/** "read-write", "read-only", "write-only", "rw", "r", "w", "none"...; null for read-write. */
		public String access;
		public String description;
		public List<RegisterBitfieldValue> values = new ArrayList<RegisterBitfieldValue>();

		private String normalizedAccess()
		{
			return access == null ? "" : access.trim().toLowerCase(); //$NON-NLS-1$
		}

		public boolean canRead()
		{
			String a = normalizedAccess();
			if ( a.length() == 0 )
				return true;
			if ( a.startsWith( "w" ) && ( a.contains( "only" ) || a.length() == 1 || a.equals( "wo" ) ) ) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				return false;
			if ( a.equals( "none" ) || a.equals( "reserved" ) ) //$NON-NLS-1$ //$NON-NLS-2$
				return false;
			return a.contains( "r" ); //$NON-NLS-1$
		}

		public boolean canWrite()
		{
			String a = normalizedAccess();
			if ( a.length() == 0 )
				return true;
			if ( a.startsWith( "r" ) && ( a.contains( "only" ) || a.length() == 1 || a.equals( "ro" ) ) ) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				return false;
			if ( a.equals( "none" ) || a.equals( "reserved" ) ) //$NON-NLS-1$ //$NON-NLS-2$
				return false;
			return a.contains( "w" ); //$NON-NLS-1$
		}

		/**
		 * Whether reading the field changes the register (clear on read); such registers are not
		 * read just to show them.
		 */
		public boolean readHasSideEffects()
		{
			String a = normalizedAccess();
			return a.contains( "clear" ) || a.contains( "rc" ) || a.contains( "side" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	/**
	 * Parses a bit range: "31:0", "0..31", "7-4" or a single bit "5".
	 *
	 * @throws NumberFormatException when the text is not a range
	 */
	public static RegisterBitfieldRange parseBitRange( String text )
	{
		if ( text == null )
			throw new NumberFormatException( "null bit range" ); //$NON-NLS-1$
		String s = text.trim();
		if ( s.startsWith( "[" ) && s.endsWith( "]" ) ) //$NON-NLS-1$ //$NON-NLS-2$
			s = s.substring( 1, s.length() - 1 ).trim();
		String[] parts = s.split( "\\s*(?::|\\.\\.|-)\\s*" ); //$NON-NLS-1$
		if ( parts.length == 1 )
		{
			int bit = Integer.parseInt( parts[0] );
			return new RegisterBitfieldRange( bit, bit );
		}
		if ( parts.length != 2 )
			throw new NumberFormatException( "not a bit range: " + text ); //$NON-NLS-1$
		return new RegisterBitfieldRange( Integer.parseInt( parts[0] ), Integer.parseInt( parts[1] ) );
	}

	/**
	 * Orders the fields from the most significant down and adds unnamed fields for the bits no
	 * field covers, so the list spans the whole register. Without a register range, the register
	 * is taken to run from bit 0 up to the highest bit a field uses.
	 */
	public void fillUnusedBits( List<RegisterBitfield> fields )
	{
		if ( m_range == null )
		{
			int highest = 0;
			for ( RegisterBitfield f : fields )
			{
				if ( f.range != null )
					highest = Math.max( highest, Math.max( f.range.getFirstBit(), f.range.getLastBit() ) );
			}
			if ( fields.isEmpty() )
				return;
			m_range = new RegisterBitfieldRange( highest, 0 );
		}
		final RegisterBitfieldRange register = m_range;
		List<RegisterBitfield> placed = new ArrayList<RegisterBitfield>();
		for ( RegisterBitfield f : fields )
		{
			try
			{
				if ( f.range != null )
				{
					f.range.getMostSignificantValueBit( register );
					f.range.getLessSignificantValueBit( register );
					placed.add( f );
				}
			}
			catch ( IllegalArgumentException e )
			{
				// a field outside the register is left out
			}
		}
		Collections.sort( placed, new Comparator<RegisterBitfield>()
		{
			@Override
			public int compare( RegisterBitfield a, RegisterBitfield b )
			{
				return b.range.getMostSignificantValueBit( register ) - a.range.getMostSignificantValueBit( register );
			}
		} );
		List<RegisterBitfield> result = new ArrayList<RegisterBitfield>();
		int next = register.getSize() - 1; // highest value bit not yet covered
		for ( RegisterBitfield f : placed )
		{
			int msb = f.range.getMostSignificantValueBit( register );
			int lsb = f.range.getLessSignificantValueBit( register );
			if ( msb > next )
				continue; // overlaps a field already placed
			if ( msb < next )
				result.add( unused( register, next, msb + 1 ) );
			result.add( f );
			next = lsb - 1;
		}
		if ( next >= 0 )
			result.add( unused( register, next, 0 ) );
		fields.clear();
		fields.addAll( result );
	}

	/** An unnamed field over the value bits msb..lsb, labelled in the register's numbering. */
	private static RegisterBitfield unused( RegisterBitfieldRange register, int msb, int lsb )
	{
		RegisterBitfield f = new RegisterBitfield();
		if ( register.getFirstBit() >= register.getLastBit() )
			f.range = new RegisterBitfieldRange( register.getLastBit() + msb, register.getLastBit() + lsb );
		else
			f.range = new RegisterBitfieldRange( register.getLastBit() - msb, register.getLastBit() - lsb );
		f.access = "none"; //$NON-NLS-1$
		return f;
	}

	/**
	 * Whether the register can be read, and when casually is true, read just to show it (no field
	 * is cleared by a read).
	 */
	public boolean isReadable( boolean casually )
	{
		if ( bitFields == null || bitFields.isEmpty() )
			return true;
		boolean anyReadable = false;
		for ( RegisterBitfield f : bitFields )
		{
			if ( casually && f.readHasSideEffects() )
				return false;
			if ( f.name != null && f.canRead() )
				anyReadable = true;
		}
		return anyReadable;
	}

	/**
	 * Whether a field of the register can be written.
	 */
	public boolean isWritable()
	{
		if ( bitFields == null || bitFields.isEmpty() )
			return true;
		for ( RegisterBitfield f : bitFields )
		{
			if ( f.name != null && f.canWrite() )
				return true;
		}
		return false;
	}
}
