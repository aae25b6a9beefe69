/*
 * Callback added through IcwPropertyBagEvents; each change passes the bag, the property name, and
 * its old and new values.
 */
package org.mozilla.interfaces;

public interface IcwPropertyBagEventListener extends nsISupports {
	public static final String ICWPROPERTYBAGEVENTLISTENER_IID = "{29f261d7-a6e5-4083-b0fd-a9dae7897e08}";

	public void propertyChanged(nsIPropertyBag pPropertyBag, String pszPropertyName, nsIVariant pOldValue,
			nsIVariant pNewValue);
}
