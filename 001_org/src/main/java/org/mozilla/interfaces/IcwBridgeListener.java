/*
 * Notified when a bridge starts and when it is stopping, the latter with a message.
 */
package org.mozilla.interfaces;

public interface IcwBridgeListener extends nsISupports {

	public static final String ICWBRIDGELISTENER_IID =
		"{ca852a3d-55e0-4f58-b6c6-6972a372eea6}";

	public void onBridgeStarted(IcwBridge bridge);
	public void onBridgeStopping(IcwBridge bridge, String message);

}
