package com.elnerix.sa.analysispoints.model;

import org.eclipse.core.runtime.CoreException;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaAnalysispoint;

/**
 * Any tracepoint need to implement this interface.
 */
public interface ITracepoint extends IAnalysispoint {
	/**
	 * Every user of these constants reads and writes under the exact string, so changing a value
	 * changes the key for all of them at once.
	 */
	public static final String INSTALL_COUNT = "com.elnerix.sa.installCount"; //$NON-NLS-1$
	public static final String TRACE_ACTION = "com.elnerix.sa.traceAction"; //$NON-NLS-1$
	public static final String TRACEPOINT_TYPE = "com.elnerix.sa.tracepointType"; //$NON-NLS-1$
	/**
	 * Util treats a null or blank getSourceHandle value as no source name, and shows nothing for a
	 * handle that is not a valid path.
	 */
	public static final String SOURCE_HANDLE = "com.elnerix.sa.sourceHandle"; //$NON-NLS-1$
	public static final String MODULE = "com.elnerix.sa.module"; //$NON-NLS-1$
	/**
	 * Util reads getAddress values as hex when they start with lowercase "0x" and as decimal
	 * otherwise. It treats "", "0" and "0x0" as no address.
	 */
	public static final String ADDRESS = "com.elnerix.sa.address"; //$NON-NLS-1$   

	/**
	 * Answer whether this tracepoint is currently installed.
	 * 
	 * @return whether this tracepoint is currently installed
	 */
	public boolean isInstalled() throws CoreException;

	/**
	 * Increment the tracepoint's install count.
	 * @return the new install count.
	 */
	public int incrementInstallCount() throws CoreException;

	/**
     * Decrement the tracepoint's install count.
     * @return the new install count.
     */
	public int decrementInstallCount() throws CoreException;

	/**
     * Reset the tracepoint's install count to zero.
     */
	public void resetInstallCount() throws CoreException;

	/**
	 * Get the sourceHandle for the target.
	 * This should uniquely identify the code source (file) the handle is associated with.
	 * @return The sourceHandle for the target
	 * @exception CoreException if failure occurs
	 */
	public String getSourceHandle() throws CoreException;

	/**
	 * Set the handle for the target, of this class of tracepoint.
	 * @param handle
	 */
	public void setSourceHandle(String handle) throws CoreException;

	/**
	 * Get the trace action to be taken by the tracepoint associated with this instance.
	 * @return The trace action.
	 */
	public String getTraceAction() throws CoreException;

	/**
	 * Set the trace action taken by the tracepoint associated with the instance.
	 * @param action A string representation of the trace action.
	 */
	public void setTraceAction(String action) throws CoreException;

	/**
	 * Get the target module for the tracepoint.
	 * The module is a string representation of a path to the target applicable to
	 * the tracepoint.
	 * @return the target module
	 */
	public String getModule() throws CoreException;

	/**
	 * Set the target module for the tracepoint.
	 * The module is a string representation of a path to the target applicable to
	 * the tracepoint.
	 * @param module
	 */
	public void setModule(String module) throws CoreException;

	/**
	 * Get the line number of the tracepoint.
	 * @return The line number of the tracepoint or source line tracepoint.
	 */
	public int getLineNumber() throws CoreException;

	/**
	 * Get the starting character position of this tracepoint's associated source range.
	 * @return The start position or -1
	 * @throws CoreException
	 */
	public int getCharStart() throws CoreException;

	/**
	 * Get the ending character position of this tracepoint's associated source range.
	 * @return The ending position or -1
	 * @throws CoreException
	 */
	public int getCharEnd() throws CoreException;

	/**
	 * Get the address type tracepoint address.
	 * @return the address type tracepoint address or an empty string if the tracepoint is a source one
	 */
	public String getAddress() throws CoreException;

	/**
	 * Set the address type tracepoint address. This may not be meaningful to source type
	 * tracepoints.
	 * @param address A string representation of the tracepoint's address.
	 */
	public void setAddress(String address) throws CoreException;

	/**
	 * Get the tracepoint type.
	 */
	public String getTracepointType() throws CoreException;
	/**
	 * Set the tracepoint type.
	 */
	public void setTracepointType(String type) throws CoreException;

	/**
	 * Apply the contents of this tracepoint over the information contained
	 * in the specified mozilla IsaAnalysispoint.
	 * @param isaAnalysispoint the mozilla IsaAnalysispoint to populate
	 * @param registrar
	 */
	void populateIsaAnalysispoint(IsaAnalysispoint isaAnalysispoint, IcwRegistrar registrar) throws CoreException;

	/**
	 * The name of the analysis points manager of the target family the tracepoint is for
	 * (AnalysispointsConstants ..._ANALYSISPOINTS_MANAGER_NAME); "" when none was given.
	 */
	public String getManagerName() throws CoreException;

	public void setManagerName(String name) throws CoreException;

}
