package org.mozilla.interfaces;

/**
 * This interface is used for performance testing of passing the various
 * primitive data types across the XPCOM bridge.
 */
public interface IcwPerformanceTesting extends nsISupports {
	/**
	 * XPCOM interface ID.
	 */
	public static final String ICWPERFORMANCETESTING_IID = "{f59039b7-728d-4e5b-81fe-e05c3943a576}";

	public void method1_short(short value);

	/**
	 * A native unsigned short is widened to int, since Java has no unsigned types.
	 */
	public void method2_ushort(int value);

	/**
	 * A native 32-bit long maps to Java int.
	 */
	public void method1_long(int value);

	/**
	 * A native unsigned 32-bit long is widened to Java long.
	 */
	public void method2_ulong(long value);

	public void method1_boolean(boolean value);

	public void method1_float(float value);

	public void method1_double(double value);

	public void method1_string(String value);
}
