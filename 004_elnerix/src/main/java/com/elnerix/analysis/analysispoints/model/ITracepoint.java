package com.elnerix.analysis.analysispoints.model;

import com.elnerix.analysis.ConfigType;

import org.eclipse.core.runtime.CoreException;

/**
 * Tracepoint
 */
public interface ITracepoint extends IAnalysispoint {
	
	/** Number of installs (integer) */
	public static final String INSTALL_COUNT = "com.elnerix.analysis.installCount";
	/**
	 * The ACTION on Tracepoint that is launched on target. This can be
	 * a tracepoint.
	 */
	public static final String TRACE_ACTION = "com.elnerix.analysis.traceAction"; //$NON-NLS-1$
	/**
	 * The handle of .text file
	 */
	public static final String SOURCE_HANDLE = "com.elnerix.analysis.sourceHandle"; //$NON-NLS-1$
	/**
	 * Name of the module to which the tracepoint gets associated.
	 */
	public static final String MODULE = "com.elnerix.analysis.module"; //$NON-NLS-1$
	/**
	 * Type of configuration used for this tracepoint -  EHC/ECMD/Eclipse/T32...
	 */
	public static final String CONFIG_TYPE = "com.elnerix.analysis.configType"; //$NON-NLS-1$
	
	/**
	 * This can be just information purpose - one can
	 * implement own logic and use own cache.
	 * @return is installed on target
	 * @throws CoreException if this method fails. Reasons include:
	 * <ul>
	 * <li>Analysispoint marker no longer exist.
	 * </ul>
	 */
	public boolean isInstalled() throws CoreException;	
	
	/**
	 * increment the install count and return a new install count number .
	 * It should always have a nonzero return value since only one client does that.
	 * 
	 * @return int the install count
	 */	
	public int incrementInstallCount() throws CoreException;
	/**
	 * Decrements the install count. And return a new install count number.
	 * 
	 * @return int the install count
	 */		
	public int decrementInstallCount() throws CoreException;
	/**
	 *  reset the install count to zero.
	 */		
	public void resetInstallCount() throws CoreException;
	
	
	/**
	 * Returns the handle of the source file in which this object is located.  The handle is
	 * the OSAL/file system handle on the target system.
	 * 
	 * @return the source handle
	 * @throws CoreException if this method fails. Reasons include:
	 * <ul>
	 * <li>Analysispoint marker no longer exist.
	 * </ul>
	 */
	public String getSourceHandle() throws CoreException;

	/**
	 * Sets the source handle of this tracepoint. This method should be called only by the
	 * tracepoint manager.  This may also have an effect of making tracepoint uninstalled
	 * and needing re-installing.
	 * 
	 * @param sourceHandle the source handle
	 * @throws CoreException if this method fails. Reasons include:
	 * <ul>
	 * <li>Analysispoint marker no longer exist.
	 * </ul>
	 */
	public void setSourceHandle(String sourceHandle)throws CoreException;
	
	/**
	 * Get the attached ACTION on Analysispoint which is launched on target.
	 *  
	 * @return String trace action (some formula, address, function ??? reference to
	 *         the Program (so program will be running for example) ...
	 *         any scripts, commands, agent...)
	 * @throws CoreException if this method fails. Reasons include:
	 * <ul>
	 * <li>Analysispoint marker no longer exist.
	 * </ul>
	 */
	public String getTraceAction() throws CoreException;
	
	/**
	 * Sets a trace action which will be executed when the target stopped on this Analysis 
	 * point.
	 * 
	 * @param traceAction Trace action URI
	 * @throws CoreException if this method fails. Reasons include:
	 * <ul>
	 * <li>Analysispoint marker no longer exist.
	 * </ul>
	 */
	public void setTraceAction(String traceAction) throws CoreException;
	
	/**
	 * Returns the name of the module to which the tracepoint has been associated.
	 * Tracepoint can be installed on all loaded modules.
	 * 
	 * @return String name of the module???? id of the module
	 * @throws CoreException if this method fails. Reasons include:
	 * <ul>
	 * <li>Analysispoint marker no longer exist.
	 * </ul>
	 */
	public String getModule() throws CoreException;
	/**
	 * Sets the name of module to which the tracepoint has been associated.
	 * 
	 * @param module Shortcut name of the module
	 * @throws CoreException if this method fails. Reasons include:
	 * <ul>
	 * <li>Analysispoint marker no longer exist.
	 * </ul>
	 */
	public void setModule(String module)throws CoreException;
	
	/**
	 * Returns the type of configuration used for this tracepoint
	 * eg. EHC/ECMD ...
	 * 
	 * @return configType EHC/ECMD/MCW/T32/Eclipse
	 * @throws CoreException if this method fails. Reasons include:
	 * <ul>
	 * <li>Analysispoint marker no longer exist.
	 * </ul>
	 */
	public ConfigType getConfigType() throws CoreException;

	/**
	 * Sets the type of configuration to use.
	 * 
	 * @param configType the configuration type
	 * @throws CoreException if this method fails. Reasons include:
	 * <ul>
	 * <li>Analysispoint marker no longer exist.
	 * </ul>
	 */
	public void setConfigType(ConfigType configType) throws CoreException;
	
	
}
