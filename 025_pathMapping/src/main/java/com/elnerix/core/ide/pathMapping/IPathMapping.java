package com.elnerix.core.ide.pathMapping;

import org.eclipse.core.runtime.IPath;

/**
 * Supplies the path mappings of a "mapping" contribution (its <code>class</code> attribute): the
 * paths the sources were compiled at, each with the local path where they are found.
 */
public interface IPathMapping {

	IPath[] getCompilationPaths();

	/**
	 * @return the local path of a compilation path, or null
	 */
	IPath getLocalPath(IPath compilationPath);
}
