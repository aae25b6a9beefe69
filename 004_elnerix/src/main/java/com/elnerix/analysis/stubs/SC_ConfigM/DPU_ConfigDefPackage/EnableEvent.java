/*
 * Models an IDL enumeration as a class with nine shared instances, ordinals 0 to 8, exposed as the
 * EE constants. Each constructor stores its instance in a static array at its ordinal. from_int
 * looks the ordinal up in that array, so it returns the existing instance rather than creating a
 * new one.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage;

//--------------------------------------------------------------------
// enum EnableEvent
//--------------------------------------------------------------------
public class EnableEvent implements org.omg.CORBA.portable.IDLEntity {
	public int value() {
		return __value;
	}

	public static EnableEvent from_int(int value) {
		// Only ordinals 0 to 8 reach the array lookup; for example from_int(9) or from_int(-1)
		// throws BAD_PARAM.
		if (value >= 0 && value < __size)
			return __array[value];
		else
			throw new org.omg.CORBA.BAD_PARAM();
	}

	private int __value;

	private static int __size = 9;
	/**
	 * Must be initialised before the constants below, because each constructor writes itself into
	 * this array and would otherwise find it null.
	 */
	private static EnableEvent[] __array = new EnableEvent[__size];
	public final static int _EE1 = 0;
	public final static EnableEvent EE1 = new EnableEvent(_EE1);
	public final static int _EE2 = 1;
	public final static EnableEvent EE2 = new EnableEvent(_EE2);
	public final static int _EE3 = 2;
	public final static EnableEvent EE3 = new EnableEvent(_EE3);
	public final static int _EE4 = 3;
	public final static EnableEvent EE4 = new EnableEvent(_EE4);
	public final static int _EE5 = 4;
	public final static EnableEvent EE5 = new EnableEvent(_EE5);
	public final static int _EE6 = 5;
	public final static EnableEvent EE6 = new EnableEvent(_EE6);
	public final static int _EE7 = 6;
	public final static EnableEvent EE7 = new EnableEvent(_EE7);
	public final static int _EE8 = 7;
	public final static EnableEvent EE8 = new EnableEvent(_EE8);
	public final static int _EE9 = 8;
	public final static EnableEvent EE9 = new EnableEvent(_EE9);

	protected EnableEvent(int value) {
		__value = value;
		__array[__value] = this;
	}

}
