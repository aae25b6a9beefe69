/*
 * Searches by a search string and a filter string from a start index with long flags, returns a
 * string, and has a cancel call.
 */
package org.mozilla.interfaces;

public interface IsaSearchSupport extends nsISupports {

	public static final String ISASEARCHSUPPORT_IID = "{1cfdf847-34b8-4d28-bc13-927f7ac0aad4}";

	public String search(IsaProgressMonitor monitor, String searchString, String filterString, String startIndex, long flags);

	public void cancelSearch();
}
