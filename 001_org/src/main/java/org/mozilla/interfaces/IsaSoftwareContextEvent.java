/*
 * Software context kind of trace event, the type visitSoftwareContext takes; it declares no
 * members.
 */
package org.mozilla.interfaces;

public interface IsaSoftwareContextEvent extends IsaTraceEvent {
}
