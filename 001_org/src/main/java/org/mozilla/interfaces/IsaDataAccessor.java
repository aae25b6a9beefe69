/*
 * Counted source of analysis data read in ranges from first to last, optionally filtered by a
 * string, with a UUID and a context reset.
 */
package org.mozilla.interfaces;

public interface IsaDataAccessor extends nsISupports {

	public long getCount();

	public IsaAnalysisDataVector getData(long first, long last);

	public IsaAnalysisDataVector getFilteredData(long first, long last, String filter);

	public String getUUID();

	public void resetContext();
}
