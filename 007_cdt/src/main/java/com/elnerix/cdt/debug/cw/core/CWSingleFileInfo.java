/*
 * A file set whose only file is the main executable path. Dependents are always absent: the list
 * is empty and no clone path exists.
 */
package com.elnerix.cdt.debug.cw.core;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * A file set made of the executable alone.
 */
public class CWSingleFileInfo implements ICWFileSetInfo {
	private final IPath m_mainFile;

	public CWSingleFileInfo(String mainFile) {
		m_mainFile = new Path(mainFile);
	}

	@Override
	public IPath getMainFile() {
		return m_mainFile;
	}

	@Override
	public boolean hasDependentFiles() {
		return false;
	}

	@Override
	public IPath[] getDependentFiles() {
		return new IPath[0];
	}

	@Override
	public IPath dependentFileClone(IPath mainFileClone, IPath dependentFile) {
		// There are no dependent files, so there is never a clone path; the result is null.
		return null;
	}
}
