/*
 * Declares an XPCOM interface for testing string passing, with plain and wide variants of each
 * getter and setter.
 */
package org.mozilla.interfaces;

public interface IcwStringTest extends nsISupports {
	public static final String ICWSTRINGTEST_IID = "{e2164aea-6e1f-4515-88f8-c0e673c40342}";

	public String getHello();

	public String getWideHello();

	public void setWorld(String aWorld);
	
	public void setWideWorld(String aWorld);

	public void getWorld(String[] aWorld);

	public void getWideWorld(String[] aWorld);
}
