/*
 * A channel between a local peer and a remote peer. It looks up services by name, reports its
 * state as one of the four CHANNEL_ values, notifies listeners on a given event target, and can be
 * closed.
 */
package org.mozilla.interfaces;

/**
 * This represents a connection between two peers
 */
public interface IcwChannel extends nsISupports {

	public static final String ICWCHANNEL_IID =
		"{1223d30e-7c34-40a9-a1c8-a6ba857c2d75}";

	/**
	 * Values 0 to 3 follow the order opening, open, closing, closed.
	 */
	public static final int CHANNEL_OPENING = 0;
	public static final int CHANNEL_OPEN = 1;
	public static final int CHANNEL_CLOSING = 2;
	public static final int CHANNEL_CLOSED = 3;
	
	public IcwService getServiceByName(String proxyName, boolean locallyAvailable);
	public nsIArray getServices(boolean proxiesOnly);
	public void close();
	public void addChannelListener(IcwChannelListener channelListener, nsIEventTarget managingThread);
	public void removeChannelListener(IcwChannelListener channelListener);
	public int getChannelState();
	public IcwPeer getRemotePeer();
	public IcwPeer getLocalPeer();
	public IcwProtocol getProtocol();

}
