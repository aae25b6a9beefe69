/*
 * Declares an XPCOM interface exposing one meta data entry as a name and value.
 */
package org.mozilla.interfaces;

public interface IcwCategoryMetaDataEntry extends nsISupports {
	public static final String ICWCATEGORYMETADATAENTRY_IID = "{1c370368-243e-40a9-8ec6-5331c93d5e12}";

	public String getName();

	public String getValue();
}
