/*
 * Maps each of the integers 0, 1 and 2 to one shared instance (READ, WRITE, BOTH) and converts
 * both ways through value() and from_int(), so instances can be compared by identity.
 */
package com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage;

import org.omg.CORBA.portable.IDLEntity;

/** 
* Data type to select Read/Write/Read-Write
*/
public
class BRWMode
implements IDLEntity	
{
	private        int __value;
	private static int __size = 3;
	/**
	 * Declared before the constants below, so the array already exists when each constructor
	 * registers itself in it.
	 */
	private static BRWMode[] __array = new BRWMode [__size];

	public static final int _READ = 0;
	public static final BRWMode READ = new BRWMode(_READ);
	public static final int _WRITE = 1;
	public static final BRWMode WRITE = new BRWMode(_WRITE);
	public static final int _BOTH = 2;
	public static final BRWMode BOTH = new BRWMode(_BOTH);

	public int value ()
	{
		return __value;
	}

	public static BRWMode from_int (int value)
	{
		// For example, 2 yields BOTH, while 3 or -1 throws BAD_PARAM.
		if (value >= 0 && value < __size)
			return __array[value];
		else
			throw new org.omg.CORBA.BAD_PARAM ();
	}

	protected BRWMode (int value)
	{
		__value = value;
		__array[__value] = this;
	}
} // class BRWMode
