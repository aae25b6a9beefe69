/*
 * Represents an IDL enumeration with three shared instances, TC1 to TC3 at ordinals 0 to 2. Each
 * constructor registers its instance in a static array, and from_int returns the stored instance
 * for a received ordinal.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage;

//--------------------------------------------------------------------
// enum TriadConfig
//--------------------------------------------------------------------
public class TriadConfig implements org.omg.CORBA.portable.IDLEntity {
	public int value() {
		return __value;
	}

	public static TriadConfig from_int(int value) {
		// Only 0, 1 and 2 map to an instance; for example from_int(3) throws BAD_PARAM.
		if (value >= 0 && value < __size)
			return __array[value];
		else
			throw new org.omg.CORBA.BAD_PARAM();
	}

	private int __value;

	private static int __size = 3;
	private static TriadConfig[] __array = new TriadConfig[__size];
	public final static int _TC1 = 0;
	public final static TriadConfig TC1 = new TriadConfig(_TC1);
	public final static int _TC2 = 1;
	public final static TriadConfig TC2 = new TriadConfig(_TC2);
	public final static int _TC3 = 2;
	public final static TriadConfig TC3 = new TriadConfig(_TC3);

	protected TriadConfig(int value) {
		__value = value;
		__array[__value] = this;
	}

}
