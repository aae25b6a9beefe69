/*
 * Profile data item, the type visitProfileData takes; it declares no members.
 */
package org.mozilla.interfaces;

public interface IsaProfileData extends nsISupports {
}
