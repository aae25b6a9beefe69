/*
 * Receives connection instances as they are created and ended, and connection changes with a
 * property bag describing the changes.
 */
package org.mozilla.interfaces;

public interface IcwConnectionEventListener extends nsISupports {

	public static final String ICWCONNECTIONEVENTLISTENER_IID =
		"{263db14c-a7f7-4c66-94ea-eaeec4712d61}";

	public void connectionChanged(IcwConnectionInstance connection, nsIPropertyBag2 changes);
	
	public void connectionEnded(IcwConnectionInstance c);
	

	public void connectionCreated(IcwConnectionInstance c);
}
