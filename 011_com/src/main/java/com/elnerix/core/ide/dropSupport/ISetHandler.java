package com.elnerix.core.ide.dropSupport;

import org.eclipse.core.runtime.IPath;

/**
 * A drop handler that takes all the files of one drop that fall to it at once.
 */
public interface ISetHandler {

	void handle(IPath[] paths);
}
