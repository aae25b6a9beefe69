/*
 * Branch kind of IsaCOFEvent, the type visitBranch takes; it declares no members.
 */
package org.mozilla.interfaces;

public interface IsaBranchEvent extends IsaCOFEvent {
}
