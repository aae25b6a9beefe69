package com.elnerix.core.ide.cwprojectImporter;

import com.elnerix.core.ide.cwprojectImporter.mcpReader.ICWAccessPath;
import com.elnerix.core.ide.util.fs.SourceTreeResolver;

import java.io.File;
import java.util.Vector;

/**
 * An access path of an imported target: its path with its root (see
 * {@link CWRelativePath#qualify}), whether it is a user or a system path, and its flags (1
 * recursive, 2 framework).
 */
public class CWAccessPath {

	private final Project project;
	private String path;
	private boolean user;
	private int flags;
	private int id;

	public CWAccessPath(Project project) {
		this.project = project;
	}

	public CWAccessPath(Project project, ICWAccessPath accessPath) {
		this(project);
		path = CWRelativePath.qualify(accessPath.getType(), accessPath.getPathFormat(), accessPath.getUserTreeName(),
				accessPath.getPath());
		user = accessPath.isUser();
		flags = (accessPath.getFlag(1) ? 1 : 0) | (accessPath.getFlag(2) ? 2 : 0);
		id = accessPath.getID();
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public boolean isUser() {
		return user;
	}

	public boolean isSystem() {
		return !user;
	}

	public void setUser(boolean user) {
		this.user = user;
	}

	public boolean getFlag(int flag) {
		return (flags & flag) != 0;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public int getID() {
		return id;
	}

	/**
	 * Whether the path is a folder of the file system.
	 */
	public boolean isResolved() {
		return new File(project.getResolvedPath(path)).isDirectory();
	}

	/**
	 * The folders below the path, at any depth, as paths of their own with this path's kind.
	 */
	public Vector<CWAccessPath> flatten(SourceTreeResolver resolver) {
		Vector<CWAccessPath> result = new Vector<CWAccessPath>();
		addSubfolders(new File(resolver.getLocalFilePath(path)), result);
		return result;
	}

	private void addSubfolders(File folder, Vector<CWAccessPath> result) {
		File[] children = folder.listFiles();
		if (children == null)
			return;
		for (File child : children) {
			if (child.isDirectory()) {
				CWAccessPath sub = new CWAccessPath(project);
				sub.path = child.getPath();
				sub.user = user;
				sub.id = id;
				result.add(sub);
				addSubfolders(child, result);
			}
		}
	}
}
