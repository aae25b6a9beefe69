/*
 * Manager with a single setter, setDeIor, taking a string.
 */
package org.mozilla.interfaces;

public interface IsaDeapiManager extends nsISupports {

	public static final String ISADEAPIMANAGER_IID = "{b066f509-2a19-486d-bce2-5ac94c37aaf3}";

	public void setDeIor(String ior);
}
