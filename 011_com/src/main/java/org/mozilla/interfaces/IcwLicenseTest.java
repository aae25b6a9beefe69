package org.mozilla.interfaces;

/**
 * The status string comes back in pszResult[0].
 */
public interface IcwLicenseTest extends nsISupports {
	/**
	 * XPCOM interface ID.
	 */
	public static final String ICWLICENSETEST_IID = "{a1349221-9955-4f98-9583-654394daa1bb}";

	/**
	 * Tests the specified feature and returns status string
	 * 
	 * @param pszFeature
	 * @param pszVersion
	 * @param pszUser
	 * @param pszResult
	 */
	public void licenseTest(String pszFeature, String pszVersion, String pszUser, String[] pszResult);
}
