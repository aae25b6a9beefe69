/*
 * Function name and source location, with an isNil test.
 */
package org.mozilla.interfaces;

public interface IsaFunctionInfo extends nsISupports {

	public boolean isNil();

	public String getFunctionName();

	public IsaSourceLocation getSourceLocation();
}
