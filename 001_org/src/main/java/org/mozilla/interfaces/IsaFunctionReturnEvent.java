/*
 * Function return kind of IsaCOFEvent, the type visitFunctionReturn takes; it declares no members.
 */
package org.mozilla.interfaces;

public interface IsaFunctionReturnEvent extends IsaCOFEvent {
}
