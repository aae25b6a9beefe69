package com.elnerix.analysis.analysispoints.model;

import org.eclipse.core.runtime.CoreException;

/**
 * A line tracepoint marker which has the address attribute.
 */
public interface ILineTracepoint  extends ITracepoint, ILineAnalysispoint {
	
	/**
	 * Hexadecimal representation of the address where analysispoint is located.
	 */
	public static final String ADDRESS = "com.elnerix.analysis.address"; //$NON-NLS-1$
	
	/**
	 * Return the hex address that points to the location of the analysis point. 
	 * @return String the address of the analysispoint
	 * @throws CoreException if this method fails. Reasons include:
	 * <ul>
	 * <li>Analysispoint marker no longer exist.
	 * </ul>
	 */
	public String getAddress() throws CoreException;
	/**
	 * Set the attribute value of <code>com.elnerix.analysis.address</code>
	 * @param address
	 * @throws CoreException  if this method fails. Reasons include:
	 * <ul>
	 * <li>Analysispoint marker no longer exists
	 * <li>Problem setting the marker attribute
	 * </ul>
	 */
	public void setAddress(String address)throws CoreException;

}
