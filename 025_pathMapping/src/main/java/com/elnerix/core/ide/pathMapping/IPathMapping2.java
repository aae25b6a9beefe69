package com.elnerix.core.ide.pathMapping;

import org.eclipse.core.runtime.IPath;

/**
 * A path mapping that also supplies source directories to search.
 */
public interface IPathMapping2 extends IPathMapping {

	IPath[] getDirectories();

	boolean isRecursive(IPath directory);
}
