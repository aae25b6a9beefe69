/*
 * Defines three enumeration constants, TC1 to TC3 with values 0 to 2, as singletons that their
 * constructors register in a shared array. from_int maps an integer back to that same instance,
 * and value() gives the integer for CORBA streams.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage;

public class OCETraceConf
	implements org.omg.CORBA.portable.IDLEntity
{
	private        int __value;
	private static int __size = 3;
	/**
	 * Declared ahead of the constants so it is already allocated when their constructors store
	 * into it.
	 */
	private static com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.OCETraceConf[] __array = new OCETraceConf [__size];

	public static final int _TC1 = 0;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.OCETraceConf TC1 = new com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.OCETraceConf(_TC1);
	public static final int _TC2 = 1;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.OCETraceConf TC2 = new com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.OCETraceConf(_TC2);
	public static final int _TC3 = 2;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.OCETraceConf TC3 = new com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.OCETraceConf(_TC3);

	public int value ()
	{
		return __value;
	}

	/**
	 * For example, from_int(2) returns TC3, while 3 or any negative number throws BAD_PARAM.
	 */
	public static com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.OCETraceConf from_int (int value)
	{
		if (value >= 0 && value < __size)
			return __array[value];
		else
			throw new org.omg.CORBA.BAD_PARAM ();
	}

	protected OCETraceConf (int value)
	{
		__value = value;
		__array[__value] = this;
	}
}
