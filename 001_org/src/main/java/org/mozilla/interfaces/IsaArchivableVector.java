/*
 * Indexed, sized list of archivable objects, the type an archive read returns.
 */
package org.mozilla.interfaces;

public interface IsaArchivableVector extends nsISupports {

	public int size();

	public IsaArchivable get(long index);
}
