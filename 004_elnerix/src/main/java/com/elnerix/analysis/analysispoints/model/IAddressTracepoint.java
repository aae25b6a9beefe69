package com.elnerix.analysis.analysispoints.model;

import org.eclipse.core.runtime.CoreException;

/**
 * A address tracepoint marker which has the address attribute 
 * as well as the disassembly line number attribute.
 */
public interface IAddressTracepoint extends ILineTracepoint {
	
	/**
	 * The disassembly line number that is associated with this tracepoint's address
	 * property.
	 */
	public static final String DISLINE_NUMBER = "com.elnerix.analysis.disLineNumber"; //$NON-NLS-1$
	
	/**
	 * Set the attribute value of <code>com.elnerix.analysis.disLineNumber</code>
	 * @param disLineNumber the disLineNumber to set
	 * @throws CoreException 
	 */
	public void setDisLineNumber(int disLineNumber)throws CoreException;
	
	/**
	 * Return the disassembly line number in the disassembly pane.  It returns 0 if
	 * the marker hasn't been associated with a disassembly line yet.
	 * 
	 * @return the disLineNumber
	 * @throws CoreException 
	 */
	public int getDisLineNumber()throws CoreException;
}
