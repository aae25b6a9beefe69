package com.elnerix.sa.ui.editor.trace;

import org.eclipse.ui.IEditorInput;

/**
 * This is just a marker interface to enforces more specific kind of inputs for the SA Trace Editor.
 * 
 */
public interface ITraceEditorInput extends IEditorInput {
	/** Path, relative to plugin root, to the default editor icon. */
	public static final String DEFAULT_ICON_PATH = "icons/trace.gif"; //$NON-NLS-1$

}
