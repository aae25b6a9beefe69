/*
 * Maps the integers 0 and 1 to the shared instances BW1 and BW2 and converts back through value()
 * and from_int().
 */
package com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage;

import org.omg.CORBA.portable.IDLEntity;

/** 
 * Data type to select between BW1 and BW2
 */
public
class BW
implements IDLEntity	
{
	private        int __value;
	private static int __size = 2;
	/**
	 * Static fields initialize in order, so this array exists before the constants below construct
	 * and store themselves into it.
	 */
	private static BW[] __array = new BW [__size];

	public static final int _BW1 = 0;
	public static final BW BW1 = new BW(_BW1);
	public static final int _BW2 = 1;
	public static final BW BW2 = new BW(_BW2);

	public int value ()
	{
		return __value;
	}

	public static BW from_int (int value)
	{
		// from_int(1) yields BW2; any value outside 0 to 1 throws BAD_PARAM.
		if (value >= 0 && value < __size)
			return __array[value];
		else
			throw new org.omg.CORBA.BAD_PARAM ();
	}

	protected BW (int value)
	{
		__value = value;
		__array[__value] = this;
	}
} // class BW
