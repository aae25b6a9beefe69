/*
 * Declares no methods, only its ID; IcwConnectionManager.addConnections takes it as its last
 * argument.
 */
package org.mozilla.interfaces;

public interface IcwDoneConnectionsAdded extends nsISupports {

	public static final String ICWDONECONNECTIONSADDED_IID =
		"{11914059-50cf-4f09-a984-d8168af93fc5}";

}
