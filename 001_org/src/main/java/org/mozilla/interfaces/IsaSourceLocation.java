/*
 * File name and line number of a source location.
 */
package org.mozilla.interfaces;

public interface IsaSourceLocation extends nsISupports {

	public String getFileName();

	public long getLineNumber();
}
