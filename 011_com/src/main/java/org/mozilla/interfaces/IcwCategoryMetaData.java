package org.mozilla.interfaces;

/**
 * A named meta data object of a category component, holding name/value entries.
 */
public interface IcwCategoryMetaData extends nsISupports {
	/**
	 * XPCOM interface ID.
	 */
	public static final String ICWCATEGORYMETADATA_IID = "{7e209783-ecca-455d-8020-bd9b421555df}";

	public String getName();

	/**
	 * Get the value of the specified <tt>name</tt> entry.
	 */
	public String getEntryValue(String pszName, boolean[] bIsLocal);

	/**
	 * Enumerates the entries of this meta data object.
	 */
	public nsISimpleEnumerator enumerateEntries();
}
