/*
 * Linear kind of program trace event, the type visitLinear takes; it declares no members.
 */
package org.mozilla.interfaces;

public interface IsaLinearEvent extends IsaProgramTraceEvent {
}
