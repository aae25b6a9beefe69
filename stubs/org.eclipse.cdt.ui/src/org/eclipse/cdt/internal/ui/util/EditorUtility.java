/* Stand-in for Eclipse CDT (org.eclipse.cdt.ui): only the members this project calls. */
package org.eclipse.cdt.internal.ui.util;

import org.eclipse.cdt.core.model.ICElement;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.part.FileEditorInput;

public class EditorUtility {
	/** The editor input of a workspace file, a C element, or a path outside the workspace. */
	public static IEditorInput getEditorInput(Object input) {
		if (input instanceof ICElement && ((ICElement) input).getResource() instanceof IFile)
			input = ((ICElement) input).getResource();
		if (input instanceof IFile)
			return new FileEditorInput((IFile) input);
		IPath path = input instanceof IPath ? (IPath) input : input instanceof String ? new Path((String) input) : null;
		if (path == null)
			return null;
		IFile f = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(path);
		return f != null && f.exists() ? new FileEditorInput(f) : new ExternalEditorInput(path);
	}
}
