/*
 * Analysis points of one collection, looked up by position or by UUID.
 */
package org.mozilla.interfaces;

public interface IsaAnalysispointVector extends nsISupports {

	public int size();

	public IsaAnalysispoint getByIndex(long index);

	public IsaAnalysispoint getByUuid(String uuid);
}
