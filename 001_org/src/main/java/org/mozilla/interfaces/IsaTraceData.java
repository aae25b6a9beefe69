/*
 * Trace data item, the type visitTraceData takes; it declares no members.
 */
package org.mozilla.interfaces;

public interface IsaTraceData extends nsISupports {
}
