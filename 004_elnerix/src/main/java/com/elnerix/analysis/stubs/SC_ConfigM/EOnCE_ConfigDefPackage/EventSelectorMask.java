/*
 * Represents sixteen fixed enumeration constants, with values 0 through 15, as singleton objects
 * that map to and from integers for CORBA transport. Static initialization runs down the class in
 * order: the size and the lookup array are set up first, then each constant is constructed and
 * stores itself in the array at its own value. from_int later returns those same instances, so
 * constants can be compared by reference, and value() yields the integer to write.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage;

public class EventSelectorMask
	implements org.omg.CORBA.portable.IDLEntity
{
	private        int __value;
	/**
	 * Exclusive upper bound for from_int, equal to the number of constants, so DEBUGEV at 15 is
	 * the last valid index.
	 */
	private static int __size = 16;
	/**
	 * Must be initialized before the constants below, because each of their constructors writes
	 * into it. Reversing that order would leave the array null while they are built.
	 */
	private static com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask[] __array = new EventSelectorMask [__size];

	/**
	 * Values are consecutive from 0, so every index below __size ends up holding a constant and
	 * from_int never returns null for an in-range value.
	 */
	public static final int _EDCA0 = 0;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask EDCA0 = new com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask(_EDCA0);
	public static final int _EDCA1 = 1;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask EDCA1 = new com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask(_EDCA1);
	public static final int _EDCA2 = 2;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask EDCA2 = new com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask(_EDCA2);
	public static final int _EDCA3 = 3;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask EDCA3 = new com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask(_EDCA3);
	public static final int _EDCA4 = 4;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask EDCA4 = new com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask(_EDCA4);
	public static final int _EDCA5 = 5;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask EDCA5 = new com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask(_EDCA5);
	public static final int _EDCD = 6;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask EDCD = new com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask(_EDCD);
	public static final int _EXT1 = 7;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask EXT1 = new com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask(_EXT1);
	public static final int _EXT2 = 8;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask EXT2 = new com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask(_EXT2);
	public static final int _COUNT = 9;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask COUNT = new com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask(_COUNT);
	public static final int _EE0 = 10;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask EE0 = new com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask(_EE0);
	public static final int _EE1 = 11;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask EE1 = new com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask(_EE1);
	public static final int _EE2 = 12;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask EE2 = new com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask(_EE2);
	public static final int _EE3 = 13;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask EE3 = new com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask(_EE3);
	public static final int _EE4 = 14;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask EE4 = new com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask(_EE4);
	/**
	 * Highest value, 15 = __size - 1.
	 */
	public static final int _DEBUGEV = 15;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask DEBUGEV = new com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask(_DEBUGEV);

	/**
	 * Returns the integer that goes on the wire, for example 6 for EDCD.
	 */
	public int value ()
	{
		return __value;
	}

	/**
	 * For example, 9 yields COUNT and 15 yields DEBUGEV. -1 or 16 fail the range check and raise
	 * CORBA BAD_PARAM before the array is touched.
	 */
	public static com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask from_int (int value)
	{
		if (value >= 0 && value < __size)
			return __array[value];
		else
			throw new org.omg.CORBA.BAD_PARAM ();
	}

	/**
	 * Protected, so new instances normally come only from the constants above. A value outside 0
	 * to 15 would throw ArrayIndexOutOfBoundsException, and a repeated value would replace the
	 * instance that from_int hands out.
	 */
	protected EventSelectorMask (int value)
	{
		__value = value;
		__array[__value] = this;
	}
}
