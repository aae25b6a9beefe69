/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.internal.core.sourcelookup;

import java.io.File;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.debug.core.sourcelookup.containers.LocalFileStorage;

/** The workspace file at a file system path, or the file itself. */
public class SourceFiles {
	public static Object[] find(IPath path) {
		File f = path.toFile();
		if (!f.isFile())
			return new Object[0];
		IFile[] files = ResourcesPlugin.getWorkspace().getRoot().findFilesForLocationURI(f.toURI());
		if (files.length > 0)
			return new Object[] { files[0] };
		return new Object[] { new LocalFileStorage(f) };
	}
}
