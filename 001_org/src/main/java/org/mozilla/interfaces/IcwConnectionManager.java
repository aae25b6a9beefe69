/*
 * Adds connections to a bridge, creates bridges, lists connections and manages connection
 * listeners; the long options argument carries the flags below.
 */
package org.mozilla.interfaces;

/**
 * Allows users to add and remove connections from the connection manager
 */
public interface IcwConnectionManager extends nsISupports {
	public static final String ICWCONNECTIONMANAGER_IID =
		"{2167a898-f295-4395-8688-32dcc44efdb1}";

	/**
	 * Values 1 and 2 are separate bits, so passing 3 sets both.
	 */
	public static final long DO_NO_LOAD_DEFAULT_BRIDGES = 1;
	public static final long DO_NO_LOAD_DEFAULT_CONNECTIONS = 2;

	public void addConnections(String bridge_id, long options, IcwDoneConnectionsAdded mDone);		
	public String createBridge(long options, String subkey);
	public nsIArray getConnections();
	public void addConnectionListener(IcwConnectionListener listener);
	public void removeConnectionListener(IcwConnectionListener listener);

}
