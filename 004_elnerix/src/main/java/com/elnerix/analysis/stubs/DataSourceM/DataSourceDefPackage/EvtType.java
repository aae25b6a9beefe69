/*
 * Models a closed set of eight event kinds as singleton objects, each carrying an int code from 0
 * to 7. The constructor registers every instance in a shared array, which lets from_int map a code
 * back to its instance.
 */
package com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage;

public class EvtType implements org.omg.CORBA.portable.IDLEntity {
	private int __value;
	private static int __size = 8;
	/**
	 * Must stay declared above the constants, because static fields initialize in textual order
	 * and each constant's constructor stores itself here; a null array at that point would fail
	 * class initialization.
	 */
	private static EvtType[] __array = new EvtType[__size];

	public static final int _EvtNotReady = 0;
	public static final EvtType EvtNotReady = new EvtType(_EvtNotReady);
	public static final int _EvtStartMeasurement = 1;
	public static final EvtType EvtStartMeasurement = new EvtType(_EvtStartMeasurement);
	public static final int _EvtStopMeasurement = 2;
	public static final EvtType EvtStopMeasurement = new EvtType(_EvtStopMeasurement);
	public static final int _EvtDebug = 3;
	public static final EvtType EvtDebug = new EvtType(_EvtDebug);
	public static final int _EvtRunning = 4;
	public static final EvtType EvtRunning = new EvtType(_EvtRunning);
	public static final int _EvtTerminated = 5;
	public static final EvtType EvtTerminated = new EvtType(_EvtTerminated);
	public static final int _EvtOther = 6;
	public static final EvtType EvtOther = new EvtType(_EvtOther);
	public static final int _EvtError = 7;
	public static final EvtType EvtError = new EvtType(_EvtError);

	public int value() {
		return __value;
	}

	/**
	 * Looks the code up in the registry: from_int(3) returns EvtDebug, while -1 or 8 fall outside
	 * 0..7 and throw BAD_PARAM.
	 */
	public static EvtType from_int(int value) {
		if (value >= 0 && value < __size)
			return __array[value];
		else
			throw new org.omg.CORBA.BAD_PARAM();
	}

	/**
	 * The value must lie in 0..7 so it fits the registry array; a second instance with an existing
	 * code would overwrite that slot.
	 */
	protected EvtType(int value) {
		__value = value;
		__array[__value] = this;
	}
}
