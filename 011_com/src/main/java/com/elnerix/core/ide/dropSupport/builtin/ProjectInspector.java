/*
 * Decides whether a dropped path is a project folder: a path qualifies only when it is a directory
 * that contains a .project file.
 */
package com.elnerix.core.ide.dropSupport.builtin;

import com.elnerix.core.ide.dropSupport.IHandlerInspector;

import java.io.File;

import org.eclipse.core.runtime.IPath;

public class ProjectInspector implements IHandlerInspector {

	public ProjectInspector() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.elnerix.core.ide.dropSupport.IHandlerInspector#handles(org.eclipse
	 * .core.runtime.IPath)
	 */
	public boolean handles(IPath path) {
		File file = path.toFile();
		if (file.isDirectory()) {
			IPath dotProject = path.append(".project"); //$NON-NLS-1$
			File dotProjectFile = dotProject.toFile();
			return dotProjectFile.exists();
		}
		// Plain files, including a .project file itself, are rejected.
		return false;
	}
	
}
