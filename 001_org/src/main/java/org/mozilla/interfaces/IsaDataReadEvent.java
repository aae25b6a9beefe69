/*
 * Data read kind of trace event, the type visitDataRead takes; it declares no members.
 */
package org.mozilla.interfaces;

public interface IsaDataReadEvent extends IsaTraceEvent {
}
