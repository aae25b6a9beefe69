package com.elnerix.core.ide.cwprojectImporter;

import org.w3c.dom.Element;

/**
 * An access path an importer configuration adds to every target (<code>AccessPath</code>): a
 * path, or a variable giving it, and whether it is recursive and a user path.
 */
public class AccessPath {

	private String path;
	private final String variable;
	private final boolean recursive;
	private final boolean user;

	public AccessPath(Element e) {
		path = e.getAttribute("path"); //$NON-NLS-1$
		variable = e.getAttribute("variable"); //$NON-NLS-1$
		recursive = "true".equals(e.getAttribute("recursive")); //$NON-NLS-1$ //$NON-NLS-2$
		user = !"false".equals(e.getAttribute("user")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Takes the path from the variable when the configuration gives none.
	 */
	public void resolve(Preferences preferences) {
		if (path.length() == 0 && variable.length() > 0)
			path = preferences.getValue(variable);
	}

	/**
	 * @return the access path, or null when there is no path
	 */
	public CWAccessPath createPath(Project project) {
		if (path == null || path.length() == 0)
			return null;
		CWAccessPath accessPath = new CWAccessPath(project);
		accessPath.setPath(path);
		accessPath.setUser(user);
		accessPath.setFlags(recursive ? 1 : 0);
		return accessPath;
	}
}
