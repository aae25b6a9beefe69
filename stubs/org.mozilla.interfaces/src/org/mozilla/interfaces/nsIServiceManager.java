/* Stand-in for the XPCOM Java binding's base interfaces (org.mozilla.interfaces): only the members this project calls. */
package org.mozilla.interfaces;

public interface nsIServiceManager extends nsISupports {

	public nsISupports getServiceByContractID(String contractID, String iid);
}
