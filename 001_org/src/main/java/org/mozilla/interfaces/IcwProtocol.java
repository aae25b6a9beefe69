/*
 * Declares only start-up and shut-down calls besides its interface ID.
 */
package org.mozilla.interfaces;

public interface IcwProtocol extends nsISupports {

	public static final String ICWPROTOCOL_IID =
		"{229eb79a-6ccd-402e-85a0-c95ec012159c}";

	public void startUp();
	public void shutDown();

}
