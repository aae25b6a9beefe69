package org.mozilla.interfaces;

/**
 * The implementation of this interface needs to be done
 * in JavaScript for <B>each</B> single connection implementation.
 *
 * References to this interface are used throughout other areas of
 * the system.  These implementations of this interface do not
 * need to implement connection instance logic.
 *
 * This service will always be implemented in the protocol backend.
 */
public interface IcwConnectionProxy extends IcwService {

	/**
	 * As an IcwService this can come back from IcwChannel.getServiceByName or getServices.
	 */
	public static final String ICWCONNECTIONPROXY_IID =
		"{00b7bc88-e74b-4cf7-8c20-d3e02c46264e}";

	/**
	 * The parameters this connection requires for interaction
	 * with the client.  The properties of the returned array 
	 * property bags look like:
	 * display=The name displayed for this parameter (as string).
	 * name=The non-localized name specified for this parameter.
	 * type=The type of the parameter (as string).  Valid values
	 * 		are string, int, byte, etc.
	 * mandatory=Is this a mandatory parameter for connection (as 
	 * 		string or boolean).  Valid values are on, off, true, false.
	 * defaultValue=The default value for this parameter (as string).
	 */
	public nsIArray getParameters();
	/**
	 * Connect to the target.  If unsuccessful, an exception is thrown.
	 * This method should be called asynchronously
	 */
	public IcwConnectionInstance connect(nsIPropertyBag2 properties);
	/**
	 * Disconnect from the target.  If unsuccessful, an exception is thrown.
	 * This method should be called asynchronously
	 */
	public void disconnect(IcwConnectionInstance instance);
	
	public IcwConnectionInstance getConnection(String runnerId);
	
	public nsIArray getConnections();
	
	/**
	 * Takes the same nsIPropertyBag2 form that connect takes.
	 */
	public void validate(nsIPropertyBag2 properties);
	
	/**
	 * Listeners receive IcwConnectionInstance events. removeConnectionListener takes no event
	 * target, so pass back the same instance.
	 */
	public void addConnectionListener(IcwConnectionEventListener connectionListener, nsIEventTarget managingThread);
	public void removeConnectionListener(IcwConnectionEventListener connectionListener);

}
