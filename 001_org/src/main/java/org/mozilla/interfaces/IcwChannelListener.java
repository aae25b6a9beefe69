/*
 * Receives notice, with the channel itself, that a channel has closed.
 */
package org.mozilla.interfaces;

public interface IcwChannelListener extends nsISupports {

	public static final String ICWCHANNELLISTENER_IID =
		"{9c404764-6f4f-4357-8568-5da2396738c2}";

	public void channelClosed(IcwChannel channel);

}
