/*
 * Models a fixed set of twenty-three enumeration values as singleton objects, in the style used
 * for CORBA IDL enums. Each object pairs an integer from 0 to 22 with one public constant. Static
 * initialization creates every constant in textual order, and each constructor call stores the new
 * instance in a shared array at its own integer. from_int later uses that array to turn an integer
 * read from a stream back into the same object, and value() gives the integer back for writing.
 * Because the lookup returns the registered instance, two references to the same value can be
 * compared with ==.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage;

public class TriadPredefinedConfig
	implements org.omg.CORBA.portable.IDLEntity
{
	/**
	 * Integer carried on the wire for this constant; it is also the constant's slot in __array.
	 */
	private        int __value;
	/**
	 * Number of constants, one more than the highest value (TPCERR at 22). from_int uses it as the
	 * exclusive upper bound, so adding a constant means raising this number too.
	 */
	private static int __size = 23;
	/**
	 * Lookup table from integer to instance, filled by the constructor. It must be declared above
	 * the constants because static fields initialize in textual order. If the constants came
	 * first, the constructor would store into a null array and class initialization would fail.
	 */
	private static com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig[] __array = new TriadPredefinedConfig [__size];

	/**
	 * Each int and object pair is declared in sequence: the int is the value usable in a switch,
	 * and the object is built from it and registered at that index. Values run from 0 to 22 with
	 * no gaps, which lets from_int find a non-null entry for every in-range integer.
	 */
	public static final int _TPC1 = 0;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig TPC1 = new com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig(_TPC1);
	public static final int _TPC2 = 1;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig TPC2 = new com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig(_TPC2);
	public static final int _TPC3 = 2;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig TPC3 = new com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig(_TPC3);
	public static final int _TPC4 = 3;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig TPC4 = new com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig(_TPC4);
	public static final int _TPC5 = 4;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig TPC5 = new com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig(_TPC5);
	public static final int _TPC6 = 5;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig TPC6 = new com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig(_TPC6);
	public static final int _TPC7 = 6;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig TPC7 = new com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig(_TPC7);
	public static final int _TPC8 = 7;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig TPC8 = new com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig(_TPC8);
	public static final int _TPC9 = 8;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig TPC9 = new com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig(_TPC9);
	public static final int _TPC10 = 9;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig TPC10 = new com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig(_TPC10);
	public static final int _TPC11 = 10;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig TPC11 = new com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig(_TPC11);
	public static final int _TPC12 = 11;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig TPC12 = new com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig(_TPC12);
	public static final int _TPC13 = 12;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig TPC13 = new com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig(_TPC13);
	public static final int _TPC14 = 13;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig TPC14 = new com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig(_TPC14);
	public static final int _TPC15 = 14;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig TPC15 = new com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig(_TPC15);
	public static final int _TPC16 = 15;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig TPC16 = new com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig(_TPC16);
	public static final int _TPC17 = 16;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig TPC17 = new com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig(_TPC17);
	public static final int _TPC18 = 17;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig TPC18 = new com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig(_TPC18);
	public static final int _TPC19 = 18;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig TPC19 = new com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig(_TPC19);
	public static final int _TPC20 = 19;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig TPC20 = new com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig(_TPC20);
	public static final int _TPC21 = 20;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig TPC21 = new com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig(_TPC21);
	public static final int _TPC22 = 21;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig TPC22 = new com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig(_TPC22);
	/**
	 * Last slot, index 22 = __size - 1, so from_int(22) returns TPCERR while from_int(23) throws.
	 */
	public static final int _TPCERR = 22;
	public static final com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig TPCERR = new com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig(_TPCERR);

	/**
	 * Returns the integer that goes on the wire, for example 0 for TPC1 and 22 for TPCERR.
	 */
	public int value ()
	{
		return __value;
	}

	/**
	 * Maps an integer back to the shared constant without creating any object; for example 4
	 * returns TPC5. A value below 0, or at or above 23, raises the CORBA BAD_PARAM system
	 * exception instead of an array index error.
	 */
	public static com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig from_int (int value)
	{
		if (value >= 0 && value < __size)
			return __array[value];
		else
			throw new org.omg.CORBA.BAD_PARAM ();
	}

	/**
	 * Protected, so instances normally come only from the constants above. Each call overwrites
	 * the array slot for its value, so a later instance with the same integer would replace the
	 * one from_int returns. A value outside 0 to 22 fails with ArrayIndexOutOfBoundsException.
	 */
	protected TriadPredefinedConfig (int value)
	{
		__value = value;
		// Registration is a side effect of construction, and this is what fills __array before any
		// from_int call can run.
		__array[__value] = this;
	}
}
