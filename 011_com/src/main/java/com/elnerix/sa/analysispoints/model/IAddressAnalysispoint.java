package com.elnerix.sa.analysispoints.model;

import org.eclipse.core.runtime.CoreException;

/**
 * 
 * The interface for an analysis point set on an address.
 *
 */
public interface IAddressAnalysispoint extends IAnalysispoint {

	/**
	 * Same key string as ITracepoint.ADDRESS, so both interfaces read and write one marker
	 * attribute.
	 */
	public static final String ADDRESS = "com.elnerix.sa.address"; //$NON-NLS-1$
	
	/**
	 * The address is kept as text. The disassembly model parses it as hex when it starts with
	 * "0x", and as decimal otherwise.
	 */
	public String getAddress() throws CoreException;

	public void setAddress(String address) throws CoreException;

}
