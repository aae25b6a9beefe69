/*
 * Manages the connections of one named connection type. It can find them by numeric ID or context
 * ID, delete them, handle listeners and list services. It is initialised from a subkey and can be
 * closed as a whole.
 */
package org.mozilla.interfaces;

/**
 * Gives callers access to the connections and services
 * of an individual connection type
 */
public interface IcwConnectionType extends nsISupports {

	public static final String ICWCONNECTIONTYPE_IID =
		"{98f74a54-fbb6-4ad8-9c57-394ccd0345e3}";

	public String getName();
	public void deleteConnection(IcwConnection connection);
	public nsIArray getConnections();
	public IcwConnection getConnectionByID(long id);
	public IcwConnection getConnectionByContextID(String contextID);
	public void addConnectionListener(IcwConnectionListener listener);
	public void removeConnectionListener(IcwConnectionListener listener);
	public nsIArray getServices();
	public void closeType();
	public void initialize(String subkey);


}
