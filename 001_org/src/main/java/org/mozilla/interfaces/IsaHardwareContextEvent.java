/*
 * Hardware context kind of trace event, the type visitHardwareContext takes; it declares no
 * members.
 */
package org.mozilla.interfaces;

public interface IsaHardwareContextEvent extends IsaTraceEvent {
}
