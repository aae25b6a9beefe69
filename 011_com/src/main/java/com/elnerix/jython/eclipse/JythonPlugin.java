package com.elnerix.jython.eclipse;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The embedded Jython plug-in. Plug-ins contributing to the extension point jython.extension have
 * their classes seen by the interpreters, and the script files they name ("file", relative to the
 * contributing bundle) run when an interpreter starts.
 */
public class JythonPlugin extends Plugin {
	public static final String EXTENSION_POINT = "jython.extension"; //$NON-NLS-1$

	private static JythonPlugin plugin;

	public JythonPlugin() {
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static JythonPlugin getDefault() {
		return plugin;
	}

	/** The script files of the contributing plug-ins, as paths in the file system. */
	public List<String> getCodewarriorFiles() {
		List<String> files = new ArrayList<String>();
		for (IConfigurationElement e : Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT)) {
			String file = e.getAttribute("file"); //$NON-NLS-1$
			URL url = file != null ? Platform.getBundle(e.getContributor().getName()).getEntry(file) : null;
			if (url == null)
				continue;
			try {
				files.add(FileLocator.toFileURL(url).getPath());
			} catch (IOException ex) {
				getLog().error("No script " + file + " of " + e.getContributor().getName(), ex); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return files;
	}
}
