/*
 * Named source of trace events.
 */
package org.mozilla.interfaces;

public interface IsaTraceSource extends nsISupports {

	public String getName();
}
