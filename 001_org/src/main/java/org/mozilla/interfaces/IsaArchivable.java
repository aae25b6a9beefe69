/*
 * Type for archived objects that declares no methods, only its interface id.
 */
package org.mozilla.interfaces;

public interface IsaArchivable extends nsISupports {

	public static final String ISAARCHIVABLE_IID = "{528d0519-af96-4d18-900e-a8334636e6e6}";
}
