package com.elnerix.morpho.core;

import org.mozilla.interfaces.IcwLogListener;
import org.mozilla.interfaces.nsISupports;
import org.mozilla.xpcom.IXPCOMThreadsafe;

/**
 * Subclasses override messageLogged; the default drops every message.
 */
public class LogListenerAdapter implements IcwLogListener, IXPCOMThreadsafe {

	/**
	 * This should be overriden. This is called when a message
	 * is logged.
	 */
	public void messageLogged(String category, short logTyp, String message) {
	}

	/**
	 * Answers only the listener IID and the base IID that the other adapters also accept.
	 */
	public nsISupports queryInterface(String iid) {
		if (iid.equals("{cd6a179e-eb98-428b-9efa-f74a9d1b03bd}") ||
				iid.equals("{00000000-0000-0000-c000-000000000046}")) {
				return this;
		}

		return null;
	}

}
