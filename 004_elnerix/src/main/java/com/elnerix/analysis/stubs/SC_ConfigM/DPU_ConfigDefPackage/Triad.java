/*
 * Represents a two-valued IDL enumeration, A at ordinal 0 and B at 1. Each constructor stores its
 * instance in a static array that from_int indexes, so from_int returns the shared instance, and
 * any other integer throws BAD_PARAM.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage;

//--------------------------------------------------------------------
// enum Triad
//--------------------------------------------------------------------
public class Triad implements org.omg.CORBA.portable.IDLEntity {
	public int value() {
		return __value;
	}

	public static Triad from_int(int value) {
		if (value >= 0 && value < __size)
			return __array[value];
		else
			throw new org.omg.CORBA.BAD_PARAM();
	}

	private int __value;

	private static int __size = 2;
	private static Triad[] __array = new Triad[__size];
	public final static int _A = 0;
	public final static Triad A = new Triad(_A);
	public final static int _B = 1;
	public final static Triad B = new Triad(_B);

	protected Triad(int value) {
		__value = value;
		__array[__value] = this;
	}

}
