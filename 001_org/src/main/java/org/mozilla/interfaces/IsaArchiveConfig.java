/*
 * Archive opened on a path with a short mode, then read as a list or written one archivable at a
 * time, and closed.
 */
package org.mozilla.interfaces;

public interface IsaArchiveConfig extends nsISupports {

	public static final String ISAARCHIVECONFIG_IID = "{a18c5ab4-f488-469f-866a-fbff3c9f2a76}";

	public void open(String path, short mode);

	public IsaArchivableVector read();

	public void write(IsaArchivable archivable);

	public void close();
}
