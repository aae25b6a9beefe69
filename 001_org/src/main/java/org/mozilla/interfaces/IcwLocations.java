/*
 * An indexed list of locations: a count, then for each index a register context, offset and size,
 * all returned through array out parameters.
 */
package org.mozilla.interfaces;

public interface IcwLocations extends nsISupports {
	
	public static final String ICWLOCATIONS_IID = 
		"{2eebad3d-bb40-4380-9b24-f2ab7902c481}";
	public void getNumLocations(long [] aCount);
	public void getContext(long aIndex, IcwRegistersProxy aRegistersProxy, IcwRegisterContext [] aContext);
	public void getOffset(long aIndex, double [] aOffset);
	public void getSize(long aIndex, double [] aSize);

}
