/*
 * Exposes a bridge's ID, TCP port and connection type, and lets callers stop it.
 */
package org.mozilla.interfaces;

public interface IcwBridge extends nsISupports {

	public static final String ICWBRIDGE_IID =
		"{e54393e5-1b3c-4472-a898-f7de66c47182}";

	public String getBridgeID();
	public long getTcpPort();
	public IcwConnectionType getConnectionType();
	public void stopBridge();

}
