package org.mozilla.interfaces;

public interface IcwConnectionInstance extends nsISupports {

	public static final String ICWCONNECTIONINSTANCE_IID =
		"{c2c80ea1-1c55-40fa-8a15-3fbfb0220c03}";

	/**
	 * Only two states exist here. IcwConnection uses a separate four-state set in which 0 also
	 * means open.
	 */
	public static final int CONNECTED = 0;
	public static final int DISCONNECTED = 1;
	
	/**
	 * The current state of the connection
	 */
	public int getState();
	/**
	 * A unique identification string for the connection
	 */
	public String getID();
	/**
	 * A property bag containing information about the connection
	 */
	public nsIPropertyBag2 getProperties();
	/**
	 * Reconfigure the connection.  The properties supported depend on the
	 * transport protocol.
	 */
	public void reconfigure(nsIPropertyBag2 properties);
	/**
	 * A property bag describing the current status of the connection.
	 */
	public nsIPropertyBag2 getStatus();

}
