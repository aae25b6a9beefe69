/*
 * Counted result of a filter, with its data read in ranges from first to last.
 */
package org.mozilla.interfaces;

public interface IsaFilterSet extends nsISupports {

	public long getCount();

	public IsaAnalysisDataVector getData(long first, long last);
}
