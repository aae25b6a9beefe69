/*
 * Declares get and set access to a single byte mux value; either call may fail with DataException
 * or NotStopped.
 */
package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM;

import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;

public abstract interface NexusAHBBusTrace_3_ConfigDefOperations extends NexusAHBBusTrace_ConfigDefOperations {
	public abstract void setMux(byte mux) throws DataException, NotStopped;

	public abstract byte getMux() throws DataException, NotStopped;
}
