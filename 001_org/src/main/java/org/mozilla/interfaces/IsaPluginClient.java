/*
 * Client that lists the plugins available to it.
 */
package org.mozilla.interfaces;

public interface IsaPluginClient extends nsISupports {

	public static final String ISAPLUGINCLIENT_IID = "{78f89d0f-ac92-4548-99eb-3227ca0dead2}";

	public IsaPluginVector getPlugins();
}
