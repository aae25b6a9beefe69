package org.mozilla.interfaces;

/**
 * checkout returns its license ID in pCode[0], and checkin takes that ID.
 */
public interface IcwLicense extends nsISupports {
	/**
	 * XPCOM interface ID.
	 */
	public static final String ICWLICENSE_IID = "{6161145b-9292-4f43-8996-d649871dfbb5}";

	/**
	 * Returns the license file path.
	 */
	public String getLicenseFile();

	/**
	 * Makes a license checkout, with the specified feature, version and user
	 * name.
	 * 
	 * @param pszFeatureName The name of the feature.
	 * @param pszVersion The version to check out.
	 * @param pszUserName The user name to check out for.
	 * @param pCode On success gets the license ID, this can be used to undo the checkout.
	 * @param pszLicense Receives license information.
	 */
	public void checkout(String pszFeatureName, String pszVersion, String pszUserName, int[] pCode, String[] pszLicense);

	/**
	 * Check in the license identified by the code.
	 */
	public void checkin(int code);
}
