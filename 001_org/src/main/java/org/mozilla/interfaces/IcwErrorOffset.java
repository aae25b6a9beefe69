/*
 * Reports failure areas by index: first a count, then each area's address, size, error code and
 * message, all through array out parameters.
 */
package org.mozilla.interfaces;

public interface IcwErrorOffset extends nsISupports {
	
	public static final String ICWERROROFFSET_IID = 
		"{c5bbbccb-795d-4959-a707-d46954da0745}";
	public void getFailureAreaCount(long [] aFailureAreaCount);
	public void getFailureArea(long aIndex, IcwAddress [] aAddress, double [] aSize);
	public void getFailureAreaError(long aIndex, long [] aError);
	public void getFailureAreaErrorMessage(long aIndex, String [] aErrorMessage);

}
