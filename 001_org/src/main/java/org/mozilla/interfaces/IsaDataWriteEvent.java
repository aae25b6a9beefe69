/*
 * Data write kind of trace event, the type visitDataWrite takes; it declares no members.
 */
package org.mozilla.interfaces;

public interface IsaDataWriteEvent extends IsaTraceEvent {
}
