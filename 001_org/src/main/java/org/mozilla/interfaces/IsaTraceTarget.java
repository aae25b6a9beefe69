/*
 * Type with no members and no interface id.
 */
package org.mozilla.interfaces;

public interface IsaTraceTarget extends nsISupports {
}
