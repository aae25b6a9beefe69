/*
 * A memory range with low and high addresses as doubles, access size and type as ints, and
 * properties.
 */
package org.mozilla.interfaces;

public interface IcwMemoryRange  extends nsISupports {

	public static final String ICWMEMORYRANGE_IID =
		"{ffaa798c-4043-4131-a248-b4283c505e53}";

	public double getHighAddress();
	public double getLowAddress();
	public int getAccessSize();
	public int getAccessType();
	public nsIPropertyBag2 getProperties();

}
