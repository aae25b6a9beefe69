/*
 * Represents an IDL enumeration with seven shared instances, ordinals 0 to 6, with TMERR last.
 * Each constructor stores its instance in a static array at its ordinal, and from_int looks the
 * ordinal up there to turn a received integer back into that object.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage;

//--------------------------------------------------------------------
// enum TraceMode
//--------------------------------------------------------------------
public class TraceMode implements org.omg.CORBA.portable.IDLEntity {
	public int value() {
		return __value;
	}

	public static TraceMode from_int(int value) {
		// Valid range is 0 to 6; from_int(7) or any negative value throws BAD_PARAM.
		if (value >= 0 && value < __size)
			return __array[value];
		else
			throw new org.omg.CORBA.BAD_PARAM();
	}

	private int __value;

	private static int __size = 7;
	/**
	 * Created from __size before the constants below, since each of their constructors writes into
	 * it.
	 */
	private static TraceMode[] __array = new TraceMode[__size];
	public final static int _TM1 = 0;
	public final static TraceMode TM1 = new TraceMode(_TM1);
	public final static int _TM2 = 1;
	public final static TraceMode TM2 = new TraceMode(_TM2);
	public final static int _TM3 = 2;
	public final static TraceMode TM3 = new TraceMode(_TM3);
	public final static int _TM4 = 3;
	public final static TraceMode TM4 = new TraceMode(_TM4);
	public final static int _TM5 = 4;
	public final static TraceMode TM5 = new TraceMode(_TM5);
	public final static int _TM6 = 5;
	public final static TraceMode TM6 = new TraceMode(_TM6);
	public final static int _TMERR = 6;
	public final static TraceMode TMERR = new TraceMode(_TMERR);

	protected TraceMode(int value) {
		__value = value;
		__array[__value] = this;
	}

}
