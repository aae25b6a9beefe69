/*
 * Interrupt kind of IsaCOFEvent, the type visitInterrupt takes; it declares no members.
 */
package org.mozilla.interfaces;

public interface IsaInterruptEvent extends IsaCOFEvent {
}
