/*
 * Reads a base address with its memory space, access size, optional base register and properties;
 * access size and register come back through array out parameters.
 */
package org.mozilla.interfaces;

public interface IcwBaseAddress extends nsISupports {

	public static final String ICWBASEADDRESS_IID =
		"{11e22010-92a1-4ef0-a4f8-13c68adc490d}";

	public double getBaseAddr();
	public IcwMemorySpace getMemorySpace();
	public void getAccessSize(long[] aAccessSize);
	public boolean getHasBaseRegister();
	public void getBaseRegister(IcwRegister[] aBaseRegister);
	public nsIPropertyBag2 getProperties();

}
