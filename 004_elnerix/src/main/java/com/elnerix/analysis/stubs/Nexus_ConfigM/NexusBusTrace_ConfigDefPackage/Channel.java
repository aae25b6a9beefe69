/*
 * Maps the integers 0 and 1 to the shared Channel instances CH1 and CH2 and converts back through
 * value() and from_int().
 */
package com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage;

import org.omg.CORBA.portable.IDLEntity;

/** 
 * Data type to select channel (CH1/CH2 )
 */
public
class Channel
implements IDLEntity	
{
	private        int __value;
	private static int __size = 2;
	/**
	 * Declared ahead of the constants so each constructor can store its instance here during class
	 * initialization.
	 */
	private static Channel[] __array = new Channel [__size];

	public static final int _CH1 = 0;
	public static final Channel CH1 = new Channel(_CH1);
	public static final int _CH2 = 1;
	public static final Channel CH2 = new Channel(_CH2);

	public int value ()
	{
		return __value;
	}

	public static Channel from_int (int value)
	{
		// from_int(0) yields CH1; 2 or any negative value throws BAD_PARAM.
		if (value >= 0 && value < __size)
			return __array[value];
		else
			throw new org.omg.CORBA.BAD_PARAM ();
	}

	protected Channel (int value)
	{
		__value = value;
		__array[__value] = this;
	}
} // class Channel
