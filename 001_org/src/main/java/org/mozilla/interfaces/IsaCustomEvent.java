/*
 * Custom kind of trace event, the type visitCustom takes; it declares no members.
 */
package org.mozilla.interfaces;

public interface IsaCustomEvent extends IsaTraceEvent {
}
