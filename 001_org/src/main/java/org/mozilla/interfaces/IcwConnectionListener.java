/*
 * Notified on connect and on disconnect, the latter with a message.
 */
package org.mozilla.interfaces;

public interface IcwConnectionListener extends nsISupports {

	public static final String ICWCONNECTIONLISTENER_IID =
		"{0f4d3a73-9de0-46ee-8253-51a928c34fcf}";

	public void onConnect(IcwConnection connection);
	public void onDisconnect(IcwConnection connection, String message);

}
