/*
 * Function call kind of IsaCOFEvent, the type visitFunctionCall takes; it declares no members.
 */
package org.mozilla.interfaces;

public interface IsaFunctionCallEvent extends IsaCOFEvent {
}
