/*
 * Error kind of trace event, the type visitError takes; it declares no members.
 */
package org.mozilla.interfaces;

public interface IsaErrorEvent extends IsaTraceEvent {
}
