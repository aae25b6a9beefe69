package org.mozilla.interfaces;

public interface IcwPeer extends nsISupports {

	public static final String ICWPEER_IID =
		"{fd8b1b05-e80b-4889-9e15-2821d805d818}";

	/**
	 * Attributes of the peer represent arbitrary information associated 
	 * with the peer, such as a symbol table versions or ICW version information, 
	 * which can be used to help differentiate among multiple compatible
	 * peers.  This information should not include the peer's protocol
	 * information.
	 */
	public nsIPropertyBag2 getAttributes();
	
	/**
	 * Per getAttributes above, the bag should exclude protocol data, which goes through
	 * setProtocol instead.
	 */
	public void setAttributes(nsIPropertyBag2 properties);

	/**
	 * The peer protocol decides which services the remote peer provides
	 * and preferentially connects to a remote peer that offers an API
	 * compatible with the peer's required API.
	 * 
	 * The peer protocol information must include:
	 * 1. The peer protocol name
	 * 2. The peer protocol version
	 */
	public IcwProtocol getProtocol();

	public void setProtocol(IcwProtocol protocol);
	
	public String getAttribute(String aName);

	/**
	 * openFlags is a plain long. Channels opened this way are listed by getOpenChannels.
	 */
	public IcwChannel openChannel(long openFlags);
	
	public nsIArray getOpenChannels();

}
