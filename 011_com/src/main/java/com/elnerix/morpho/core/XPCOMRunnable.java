/*
 * Base XPCOM runnable with an empty run that answers interface queries with itself.
 */
package com.elnerix.morpho.core;

import org.mozilla.interfaces.nsIRunnable;
import org.mozilla.interfaces.nsISupports;

public class XPCOMRunnable implements nsIRunnable {

	/**
	 * Does nothing; subclasses provide the work to run.
	 */
	public void run() {
		
	}

	public nsISupports queryInterface(String iid) {
		// Only these two ids return this; any other id gives null, and a null iid throws.
		if (iid.equals("{4a2abaf0-6886-11d3-9382-00104ba0fd40}")
		|| iid.equals("{00000000-0000-0000-c000-000000000046}")) {
			return this;
		}
		else {
			return null;
		}
	}
}
