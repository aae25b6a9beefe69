/*
 * Profile counter kind of trace event, the type visitProfileCounter takes; it declares no members.
 */
package org.mozilla.interfaces;

public interface IsaProfileCounterEvent extends IsaTraceEvent {
}
