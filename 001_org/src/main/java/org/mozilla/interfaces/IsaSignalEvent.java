/*
 * Signal kind of trace event, the type visitSignal takes; it declares no members.
 */
package org.mozilla.interfaces;

public interface IsaSignalEvent extends IsaTraceEvent {
}
