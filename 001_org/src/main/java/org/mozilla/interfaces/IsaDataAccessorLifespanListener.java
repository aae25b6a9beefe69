/*
 * Listener told when a data accessor is created and when one is deleted, attached through
 * IsaDataAccessorManager.
 */
package org.mozilla.interfaces;

public interface IsaDataAccessorLifespanListener extends nsISupports {

	public static final String ISADATAACCESSORLIFESPANLISTENER_IID = "{44b477d8-126d-4643-8e13-bd56fb02f632}";

	public void onCreate(IsaDataAccessor accessor);

	public void onDelete(IsaDataAccessor accessor);
}
