/*
 * Adds paired set and get accessors for the DTS and DTE values, both of type WT, on top of the
 * generic bus trace operations. Every one of these calls may throw DataException or NotStopped.
 */
package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM;

import com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_ConfigDefPackage.WT;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefOperations;

public abstract interface NexusAHBBusTrace_ConfigDefOperations extends NexusBusTrace_ConfigDefOperations {
	public abstract void setDTS(WT dts) throws DataException, NotStopped;

	public abstract WT getDTS() throws DataException, NotStopped;

	public abstract void setDTE(WT dte) throws DataException, NotStopped;

	public abstract WT getDTE() throws DataException, NotStopped;
}
