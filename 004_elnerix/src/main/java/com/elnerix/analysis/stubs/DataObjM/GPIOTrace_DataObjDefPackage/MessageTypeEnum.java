/*
 * Models a five-value IDL enum as a class with one shared instance per value, all registered in a
 * static table. from_int maps a wire integer back to that instance, and value() gives the integer
 * for sending, so instances can be compared with ==.
 */
package com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage;

/**
 * 
 *	Generated from IDL definition of enum "MessageTypeEnum"
 */

public class MessageTypeEnum
	implements org.omg.CORBA.portable.IDLEntity
{
	private        int __value;
	/**
	 * __size and __array must be declared before the constants, because static initialisers run in
	 * text order and each constant's constructor stores itself into __array.
	 */
	private static int __size = 5;
	private static MessageTypeEnum[] __array = new MessageTypeEnum [__size];

	public static final int _FIFO_OVERFLOW = 0;
	/**
	 * Each int constant is paired with the single instance that carries it; the ints run from 0 to
	 * 4 and also index __array.
	 */
	public static final MessageTypeEnum FIFO_OVERFLOW = new MessageTypeEnum(_FIFO_OVERFLOW);
	public static final int _PIPE_OVERRUN = 1;
	public static final MessageTypeEnum PIPE_OVERRUN = new MessageTypeEnum(_PIPE_OVERRUN);
	public static final int _SYNC_ID = 2;
	public static final MessageTypeEnum SYNC_ID = new MessageTypeEnum(_SYNC_ID);
	public static final int _COLLECTION_TRIGGER = 3;
	public static final MessageTypeEnum COLLECTION_TRIGGER = new MessageTypeEnum(_COLLECTION_TRIGGER);
	public static final int _GPIO_MSG = 4;
	public static final MessageTypeEnum GPIO_MSG = new MessageTypeEnum(_GPIO_MSG);

	public int value ()
	{
		return __value;
	}

	/**
	 * Accepts only 0 through 4; for example, from_int(2) returns SYNC_ID and from_int(5) throws
	 * BAD_PARAM.
	 */
	public static MessageTypeEnum from_int (int value)
	{
		if (value >= 0 && value < __size)
			return __array[value];
		else
			throw new org.omg.CORBA.BAD_PARAM ();
	}

	protected MessageTypeEnum (int value)
	{
		__value = value;
		// Registration happens at construction, so a subclass passing a value outside 0 to 4 would
		// fail here with ArrayIndexOutOfBoundsException.
		__array[__value] = this;
	}

}
