package com.elnerix.core.ide.cwprojectImporter;

import com.elnerix.core.ide.cwprojectImporter.mcpReader.ProjectUtils;

/**
 * A path of a legacy project setting: a path string of some format (1 colon-separated, 2
 * backslash-separated, else slash-separated) relative to a root kind: 0 absolute, 1 the project,
 * 2 the compiler, 3 the system, 4 a source tree named by the setting.
 */
public class CWRelativePath {

	private final int kind;
	private final int format;
	private final String tree;
	private final String path;

	/**
	 * From the bytes of a version 1 setting: source tree name (256 bytes) and path (512 bytes).
	 */
	public CWRelativePath(Project project, short version, byte kind, byte format, byte[] tree, byte[] path) {
		this(project, version, kind, format, string(tree), string(path));
	}

	/**
	 * From a version 2 setting: the source tree is named by its string id.
	 */
	public CWRelativePath(Project project, short version, short format, short kind, int treeNameID, byte[] path, byte reserved) {
		this.kind = kind;
		this.format = format;
		this.tree = kind == 4 ? project.getMainTargetObj().getStringForID(treeNameID) : null;
		this.path = string(path);
	}

	public CWRelativePath(Project project, short version, byte kind, byte format, String tree, String path) {
		this.kind = kind;
		this.format = format;
		this.tree = tree;
		this.path = path;
	}

	private static String string(byte[] bytes) {
		return new String(bytes, 0, ProjectUtils.strlen(bytes));
	}

	/**
	 * @return the path in the file system
	 */
	public String Resolve(Project project) {
		return project.getResolvedPath(qualify(kind, format, tree, path));
	}

	/**
	 * The path with its root as the importer's source tree resolver knows it: {Project},
	 * {Compiler}, {System} or {tree name}, slash-separated.
	 */
	static String qualify(int kind, int format, String tree, String path) {
		if (path == null)
			path = ""; //$NON-NLS-1$
		if (format == 1)
			path = path.replace(':', '/');
		else if (format == 2)
			path = path.replace('\\', '/');
		while (kind != 0 && path.startsWith("/")) //$NON-NLS-1$
			path = path.substring(1);
		switch (kind) {
		case 1:
			return "{Project}/" + path; //$NON-NLS-1$
		case 2:
			return "{Compiler}/" + path; //$NON-NLS-1$
		case 3:
			return "{System}/" + path; //$NON-NLS-1$
		case 4:
			return "{" + tree + "}/" + path; //$NON-NLS-1$ //$NON-NLS-2$
		default:
			return path;
		}
	}
}
