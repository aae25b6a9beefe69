/*
 * Implements a fixed int-backed enumeration as a class. Each constant is a single object that
 * registers itself by its int code in a static lookup array. value() maps an object to its code,
 * and from_int maps a code back to the same object, so the two round-trip for codes 0 through 12.
 */
package com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public class CountedEventsEnum
	implements IDLEntity
{
	private        int __value;
	/**
	 * __size must equal the number of constants. If a constant with code 13 or higher is added
	 * without raising it, the constructor's array store goes out of bounds and class
	 * initialization fails.
	 */
	private static int __size = 13;
	/**
	 * This array is declared before the constants so that it already exists when their
	 * constructors run, because static initializers execute in textual order.
	 */
	private static CountedEventsEnum[] __array = new CountedEventsEnum [__size];

	public static final int _EVENT0 = 0;
	public static final CountedEventsEnum EVENT0 = new CountedEventsEnum(_EVENT0);
	public static final int _EVENT1 = 1;
	public static final CountedEventsEnum EVENT1 = new CountedEventsEnum(_EVENT1);
	public static final int _EVENT2 = 2;
	public static final CountedEventsEnum EVENT2 = new CountedEventsEnum(_EVENT2);
	public static final int _EVENT3 = 3;
	public static final CountedEventsEnum EVENT3 = new CountedEventsEnum(_EVENT3);
	public static final int _EVENT4 = 4;
	public static final CountedEventsEnum EVENT4 = new CountedEventsEnum(_EVENT4);
	public static final int _EVENT5 = 5;
	public static final CountedEventsEnum EVENT5 = new CountedEventsEnum(_EVENT5);
	public static final int _ANY_EVENT = 6;
	public static final CountedEventsEnum ANY_EVENT = new CountedEventsEnum(_ANY_EVENT);
	public static final int _DEBUGEV = 7;
	public static final CountedEventsEnum DEBUGEV = new CountedEventsEnum(_DEBUGEV);
	public static final int _TRACE = 8;
	public static final CountedEventsEnum TRACE = new CountedEventsEnum(_TRACE);
	public static final int _EXEC_VLES = 9;
	public static final CountedEventsEnum EXEC_VLES = new CountedEventsEnum(_EXEC_VLES);
	public static final int _CYCLES = 10;
	public static final CountedEventsEnum CYCLES = new CountedEventsEnum(_CYCLES);
	public static final int _OFF_CORE_EVENT0 = 11;
	public static final CountedEventsEnum OFF_CORE_EVENT0 = new CountedEventsEnum(_OFF_CORE_EVENT0);
	public static final int _OFF_CORE_EVENT1 = 12;
	public static final CountedEventsEnum OFF_CORE_EVENT1 = new CountedEventsEnum(_OFF_CORE_EVENT1);

	public int value()
	{
		return __value;
	}

	public static CountedEventsEnum from_int( int v )
	{
		// For example, from_int(12) returns OFF_CORE_EVENT1, while -1 or 13 fails this check and
		// throws CORBA BAD_PARAM.
		if (v >= 0 && v < __size)
			return __array[v];
		else
			throw new BAD_PARAM();
	}

    	/**
    	 * Only this class and its subclasses can call this. Each call overwrites the array slot
    	 * for its value, so if two instances share a code, from_int returns whichever was built
    	 * later.
    	 */
    	protected CountedEventsEnum(int value)
	{
		__value = value;
		__array[__value] = this;
	}
}
