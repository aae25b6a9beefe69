package org.mozilla.interfaces;

/**
 * Looks up localized strings for the current locale.
 */
public interface IcwResource extends nsISupports {
	/**
	 * XPCOM interface ID.
	 */
	public static final String ICWRESOURCE_IID = "{be9ae537-0717-493f-ba67-322bc771f1e9}";

	/**
	 * Get the current locale for use when looking up strings.
	 */
	public String getLocale();

	/**
	 * Set the current locale for use when looking up strings.
	 */
	public void setLocale(String pszLocale);

	/**
	 * Finds the string in the specified resource data.
	 * 
	 * @param pszData The resource data to search, as determined by <tt>theCategory</tt>.
	 * @param pszName The name of the string to lookup in the string table.
	 * @param theCategory	the category of the resource data being searched
	 * @return the given string from the string table.
	 * @throws org.mozilla.xpcom.XPCOMException
	 *             on failure.
	 */
	public String getString(String pszData, String pszName, long theCategory);
}
