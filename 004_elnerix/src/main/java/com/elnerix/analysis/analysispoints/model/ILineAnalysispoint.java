package com.elnerix.analysis.analysispoints.model;

import org.eclipse.core.runtime.CoreException;

/**
 * An analysispoint which has a start and end character offsets.
 */
public interface ILineAnalysispoint extends IAnalysispoint {

	/**
	 * Gets the line number this analysispoint is associated with.
	 * @see org.eclipse.core.resources.IMarker#LINE_NUMBER
	 * 
	 * @return line
	 * @throws CoreException if this method fails. Reasons include:
	 * <ul>
	 * <li>Analysispoint marker no longer exist.
	 * </ul>
	 */
	public int getLineNumber() throws CoreException;
	
	/**
	 * Gets the start character offset of the line associated with 
	 * the analysispoint.
	 * @see org.eclipse.core.resources.IMarker#CHAR_START
	 *
	 * @return start
	 * @throws CoreException if this method fails. Reasons include:
	 * <ul>
	 * <li>Analysispoint marker no longer exist.
	 * </ul>
	 */
	public int getCharStart() throws CoreException;

	/**
	 * Gets the end character offset of the line associated with 
	 * the analysispoint.
	 * @see org.eclipse.core.resources.IMarker#CHAR_END
	 * 
	 * @return end
	 * @throws CoreException if this method fails. Reasons include:
	 * <ul>
	 * <li>Analysispoint marker no longer exist.
	 * </ul>
	 */
	public int getCharEnd() throws CoreException;
}
