package com.elnerix.sa.analysispoints.model;

import org.eclipse.core.runtime.CoreException;

/**
 * Suppresses deprecation warnings that come from the extended interfaces.
 */
@SuppressWarnings("deprecation")
public interface IDisassemblyCounterpoint extends ISourceLineCounterpoint, IDisassemblyAnalysispoint {

	
	/** Attribute name representing the module holding the code of interest */
	public static final String MODULE = "com.elnerix.analysis.module"; //$NON-NLS-1$

	/**
	 * @return the name of the module holding this Counterpoint
	 * @throws CoreException
	 */
	public String getModule() throws CoreException;

	/**
	 * Stored under MODULE, which differs from ITracepoint.MODULE, so the two keys are separate
	 * attributes.
	 */
	public void setModule(String module) throws CoreException;

}
