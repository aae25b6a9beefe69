package com.elnerix.sa.analysispoints.model;

import org.eclipse.core.runtime.CoreException;

/**
 * The interface for an analysis point installed on a source line.
 *
 */
public interface ISourceLineAnalysispoint extends IAnalysispoint {
	
	/**
	 * Attribute name representing the handle of the source file holding the instruction of interest
	 */
	public static final String SOURCE_HANDLE = "com.elnerix.analysis.sourceHandle"; //$NON-NLS-1$

	/**
	 * Line and character range of the source location the point is installed on.
	 */
	public int getLineNumber() throws CoreException;

	public int getCharStart() throws CoreException;

	public int getCharEnd() throws CoreException;

	/**
	 * Uses the com.elnerix.analysis key, not ITracepoint.SOURCE_HANDLE, so the two values are
	 * stored apart.
	 */
	public String getSourceHandle() throws CoreException;

	public void setSourceHandle(String sourceHandle) throws CoreException;

}
