package com.elnerix.sa.analysispoints.model;

import org.eclipse.core.runtime.CoreException;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaAnalysispoint;

/**
 * Used to define analysis point traceable events.
 * 
 * The tracepoint attributes are stored on its marker and are used to populate the
 * IsaAnalysispoint that is registered with the manager.
 */
public interface ITracepoint extends IAnalysispoint {
	
	/**
	 * Marker attribute: the analysis point install count
	 */
	public static final String INSTALL_COUNT = "com.elnerix.sa.installCount"; //$NON-NLS-1$
	
	/**
	 * Attribute of tracepoint trace action on the target
	 */
	public static final String TRACE_ACTION = "com.elnerix.sa.traceAction"; //$NON-NLS-1$

	/**
	 * Attribute of tracepoint type
	 */
	public static final String TRACEPOINT_TYPE = "com.elnerix.sa.tracepointType"; //$NON-NLS-1$
	
	/**
	 * Attribute of the tracepoint source handle.
	 */
	public static final String SOURCE_HANDLE = "com.elnerix.sa.sourceHandle"; //$NON-NLS-1$

	/**
	 * Attribute of the tracepoint module.
	 */
	public static final String MODULE = "com.elnerix.sa.module"; //$NON-NLS-1$
	
	/**
	 * Attribute of the tracepoint manager name.
	 */
	public static final String MANAGER_NAME = "com.elnerix.sa.manager"; //$NON-NLS-1$
	
	/**
	 * Attribute of the tracepoint address.
	 */
	public static final String ADDRESS = "com.elnerix.sa.address"; //$NON-NLS-1$
	
	/**
	 * Check if tracepoint is installed on the target from the cached marker attribute.
	 * @return
	 * @throws CoreException
	 */
	public boolean isInstalled() throws CoreException;

	/**
	 * Increments the install count of the tracepoint.
	 * 
	 * @return
	 * @throws CoreException
	 */
	public int incrementInstallCount() throws CoreException;

	/**
	 * Decrements the install count of the tracepoint.
	 * 
	 * @return current install count
	 * @throws CoreException
	 */
	public int decrementInstallCount() throws CoreException;

	/**
	 * Reset the count value to 0.
	 * 
	 * @throws CoreException
	 */
	public void resetInstallCount() throws CoreException;

	/**
	 * Stored under ITracepoint.SOURCE_HANDLE, a different key from
	 * ISourceLineAnalysispoint.SOURCE_HANDLE. A class implementing both interfaces must keep both
	 * keys in step itself.
	 */
	public String getSourceHandle() throws CoreException;

	public void setSourceHandle(String sourceHandle) throws CoreException;

	/**
	 * Use to determine if tracepoint will be halt-mode or on alternate trace action.
	 * 
	 * @return
	 * @throws CoreException
	 */
	public int getTraceAction() throws CoreException;

	/**
	 * Sets whether the tracepoint will be halt-mode or on alternate trace action.
	 * 
	 * @param action
	 * @throws CoreException
	 */
	public void setTraceAction(int action) throws CoreException;

	/**
	 * Stored under ITracepoint.MODULE, not IDisassemblyCounterpoint.MODULE.
	 */
	public String getModule() throws CoreException;

	public void setModule(String module) throws CoreException;

	/**
	 * Same signatures as in ISourceLineAnalysispoint, but ITracepoint does not extend it.
	 */
	public int getLineNumber() throws CoreException;

	/**
	 * Obtain the start character in the source file
	 * 
	 * @return
	 * @throws CoreException
	 */
	public int getCharStart() throws CoreException;

	/**
	 * Obtain the end character in the source file
	 * 
	 * @return
	 * @throws CoreException
	 */
	public int getCharEnd() throws CoreException;

	/**
	 * Obtain the address where the tracepoint was inserted
	 * 
	 * @return
	 * @throws CoreException
	 */
	public String getAddress() throws CoreException;

	/**
	 * Set the address (as a String) where the tracepoint was inserted
	 * 
	 * @param address
	 * @throws CoreException
	 */
	public void setAddress(String address) throws CoreException;

	/**
	 * @return the tracepointType
	 */
	public String getTracepointType() throws CoreException;

	/**
	 * @param tracepointType the tracepointType to set
	 */
	public void setTracepointType(String tracepointType) throws CoreException;

	/**
	 * Name of the manager the tracepoint belongs to, kept as a marker attribute under
	 * MANAGER_NAME.
	 */
	public String getManagerName() throws CoreException;

	public void setManagerName(String name) throws CoreException;

	/**
	 * Populates the given IsaAnalysispoint from this tracepoint.
	 */
	public void populateIsaAnalysispoint(IsaAnalysispoint isaTracepoint, IcwRegistrar registrar) throws CoreException;

}
