/*
 * Plugin that loads a configuration from a path and saves one to a path.
 */
package org.mozilla.interfaces;

public interface IsaArchivePlugin extends nsISupports {

	public static final String ISAARCHIVEPLUGIN_IID = "{9901f73a-6380-4832-9d9a-c74ac8934df9}";

	public IsaConfiguration loadConfig(String path);

	public void saveConfig(String path, IsaConfiguration config);
}
