package com.elnerix.cdt.debug.cw.core;

import org.eclipse.core.runtime.IPath;

/**
 * An executable together with the files that belong with it (for example a symbol file next to a
 * flat binary). CWFileCopyManager copies the whole set.
 */
public interface ICWFileSetInfo {

	IPath getMainFile();

	boolean hasDependentFiles();

	IPath[] getDependentFiles();

	/**
	 * Returns the path that the copy of the dependent file gets when the main file is copied to
	 * mainFileClone.
	 */
	IPath dependentFileClone(IPath mainFileClone, IPath dependentFile);
}
