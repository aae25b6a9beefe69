/*
 * Plugin manager that unregisters a plugin given its UUID string.
 */
package org.mozilla.interfaces;

public interface IsaComPluginManager extends nsISupports {

	public static final String ISACOMPLUGINMANAGER_IID = "{af20dff1-2a6d-49b1-bd93-76a581b31e83}";

	public void unregisterPlugin(String uuid);
}
