/*
 * Sized collection of analysis data that takes an IsaTraceEventVisitor through accept.
 */
package org.mozilla.interfaces;

public interface IsaAnalysisDataVector extends nsISupports {

	public int size();

	public void accept(IsaTraceEventVisitor visitor);
}
