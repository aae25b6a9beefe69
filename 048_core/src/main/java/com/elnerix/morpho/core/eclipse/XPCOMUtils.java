/*
 * Looks up each extension of the core bundle's MorphoXPCOMProvider extension point and maps the
 * contributing bundle's name to the "morpho" directory inside that bundle on disk. Contributors
 * that have no such directory, or that cannot be resolved to a file location, are left out of the
 * map and logged where the code logs them.
 */
package com.elnerix.morpho.core.eclipse;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Hashtable;
import java.util.Map;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IContributor;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public class XPCOMUtils {

	private static final String PLUGIN_XPCOM_DIRNAME = "morpho";

	/**
	 * Returns a Map of Plug-in Name - Morpho Directories Mapping for all the directories
	 * under a directory in a Plug-in that is contributed to the ExtensionPoint
	 * artifact. The artifact ID is - com.elnerix.morpho.core.MorphoXPCOMProvider 
	 * @return map from contributing bundle name to its morpho directory
	 */
	public static Map<String, File> getMorphoExtensionPointDirs() {
		// A Hashtable has no defined iteration order, and a bundle that contributes more than once
		// still gets a single entry.
		Map<String,File> bundleNameToMorphoDirMap = new Hashtable<String,File>(); 
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		IExtensionPoint ep = reg.getExtensionPoint("com.elnerix.morpho.core", "MorphoXPCOMProvider");
		IExtension[] extensions = ep.getExtensions();
		if ( extensions != null ) {
			for ( IExtension ext : extensions ) {
				IContributor contributor = ext.getContributor();
				String name = contributor.getName();
				Bundle bundle = Platform.getBundle(name);
				// An empty path finds the bundle root; when this returns null, the extension is
				// skipped without logging.
				URL pluginURL = FileLocator.find(bundle, new Path(""), null);
				if ( pluginURL != null ) {
					try {
						// toFileURL may need to extract the bundle to disk, and it throws
						// IOException if that fails; the error is logged and the bundle is
						// skipped.
						URL localURL = FileLocator.toFileURL(FileLocator.resolve(pluginURL));
						String pluginDir = localURL.getPath() + PLUGIN_XPCOM_DIRNAME;
						File pluginMorphoDir = new File(pluginDir);
						// Only directories that exist are mapped; a missing one is logged as an
						// error.
						if ( pluginMorphoDir.exists() ) {
							bundleNameToMorphoDirMap.put(name, pluginMorphoDir);
						}
						else {
							MorphoXPCOMPlugin.logError(XPCOMUtils.class, "MorphoXPCOMProvider " + name + " does not contain a "
									+ PLUGIN_XPCOM_DIRNAME + " directory.");
						}
					} catch (IOException e) {
						MorphoXPCOMPlugin.logError(XPCOMUtils.class, "Failed to get directory for plugin dir: " + e.getMessage()); 
					}
				}
			}
			return bundleNameToMorphoDirMap;
		}
		else {
			return bundleNameToMorphoDirMap;
		}
	}
	
}
