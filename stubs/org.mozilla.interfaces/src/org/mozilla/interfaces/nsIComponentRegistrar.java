/* Stand-in for the XPCOM Java binding's base interfaces (org.mozilla.interfaces): only the members this project calls. */
package org.mozilla.interfaces;

public interface nsIComponentRegistrar extends nsISupports {

	/** Registers the components found in the given directory, or in the runtime's component directories if null. */
	public void autoRegister(nsIFile spec);

	public void registerFactory(String cid, String className, String contractID, nsIFactory factory);

	public void unregisterFactory(String cid, nsIFactory factory);
}
