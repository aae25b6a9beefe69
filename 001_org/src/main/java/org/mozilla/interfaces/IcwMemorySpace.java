/*
 * A named memory space with an ID, bytes per address, address size, properties and an enumerator
 * over its memory ranges.
 */
package org.mozilla.interfaces;

public interface IcwMemorySpace  extends nsISupports {
	
	public static final String ICWMEMORYSPACE_IID = 
		"{301a1546-7e95-4920-99f7-4b3acead2061}";
	
	public String getName();
	public String getID();
	public int getBytesPerAddress();
	public int getAddressSize();
	public nsISimpleEnumerator getMemoryRanges();
	public nsIPropertyBag2 getProperties();

}
