package com.elnerix.core.ide.dropSupport;

import org.eclipse.core.runtime.IPath;

/**
 * Tells whether its handler takes a dropped path that no file pattern names, such as a folder
 * (the inspector class of a contributed handler).
 */
public interface IHandlerInspector {

	boolean handles(IPath path);
}
