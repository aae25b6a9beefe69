package org.mozilla.interfaces;

/**
 * A component registered under a category, together with its named meta data objects.
 */
public interface IcwCategoryComponent extends nsISupports {
	/**
	 * XPCOM interface ID; it must match the native interface.
	 */
	public static final String ICWCATEGORYCOMPONENT_IID = "{81eb9ca6-d634-49c8-9f48-52273697c6ff}";

	/**
	 * Name of the category this component belongs to.
	 */
	public String getCategoryName();

	/**
	 * The contract id of this component. Can be NULL, depending on the category
	 * implementation.
	 */
	public String getContractID();

	/**
	 * Enumerate the meta data objects of this component with the specified name.
	 * 
	 * @throws org.mozilla.xpcom.XPCOMException
	 *             on failure.
	 */
	public nsISimpleEnumerator enumerateMetaData(String pszName);

	/**
	 * Search for the first meta data object with the specified name.
	 * 
	 * @throws org.mozilla.xpcom.XPCOMException
	 *             on failure.
	 */
	public IcwCategoryMetaData findFirstCategoryMetaData(String pszName);
}
