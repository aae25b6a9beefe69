/*
 * Filters data by an expression object under a name, reporting to a progress monitor and returning
 * a filter set.
 */
package org.mozilla.interfaces;

public interface IsaFilterSupport extends nsISupports {

	public static final String ISAFILTERSUPPORT_IID = "{583d4821-35e2-4935-9286-52557f6bbdb9}";

	public IsaFilterSet filterData(nsISupports expression, IsaProgressMonitor monitor, String name);
}
