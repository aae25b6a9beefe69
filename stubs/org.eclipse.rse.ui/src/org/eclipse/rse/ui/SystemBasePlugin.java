/* Stand-in for Eclipse RSE (org.eclipse.rse.ui): only the members this project calls. */
package org.eclipse.rse.ui;

import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.rse.services.clientserver.messages.SystemMessageFile;
import org.osgi.framework.Bundle;

/** Helpers for plug-ins that extend RSE. */
public class SystemBasePlugin {

	/**
	 * Reads a message file (see SystemMessageFile for its form) at a path in a bundle; null,
	 * logged, if it is not there or can't be read.
	 */
	public static SystemMessageFile loadMessageFile(Bundle bundle, String fileName) {
		URL url = bundle.getEntry(fileName);
		try {
			if (url == null)
				throw new java.io.FileNotFoundException(fileName + " in " + bundle.getSymbolicName());
			try (InputStream in = url.openStream()) {
				return new SystemMessageFile(in);
			}
		} catch (Exception e) {
			Platform.getLog(SystemBasePlugin.class).log(new Status(IStatus.ERROR, "org.eclipse.rse.ui", "Could not load the message file " + fileName, e));
			return null;
		}
	}
}
