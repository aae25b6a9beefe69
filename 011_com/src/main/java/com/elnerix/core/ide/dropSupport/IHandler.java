package com.elnerix.core.ide.dropSupport;

import org.eclipse.core.runtime.IPath;

/**
 * Handles a file or folder dropped on the workbench (the class of a handler contributed to
 * com.elnerix.core.ide.dropSupport.handlers).
 */
public interface IHandler {

	void handle(IPath path);
}
