/*
 * Looks up bridges by ID or lists them all, and registers or removes listeners for bridge start
 * and stop events.
 */
package org.mozilla.interfaces;

/**
 * The bridge manager associated with a connection context.
 */
public interface IcwBridgeManager extends nsISupports {

	public static final String ICWBRIDGEMANAGER_IID =
		"{f5ab71d0-226b-434a-9c86-fb887977de6a}";

	public IcwBridge getBridgeById(String id);
	
	public nsIArray getBridges();
	
	public void addBridgeListener(IcwBridgeListener listener);
	
	public void removeBridgeListener(IcwBridgeListener listener);

}
