package com.elnerix.analysis.analysispoints.ui;

import org.eclipse.ui.IEditorInput;

/**
 * interface needed to reveal source for tracepoints
 */
public interface ISourcePresentation
{
    /**
     * returns the editor input for a given element.
     */
	public IEditorInput getEditorInput(Object element);

	/**
	 * returns the editor id for a given element.
	 */
	public String getEditorId(IEditorInput input, Object element);

}
