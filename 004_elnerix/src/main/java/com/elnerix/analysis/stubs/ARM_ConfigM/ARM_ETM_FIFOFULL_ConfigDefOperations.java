/*
 * Lists the FIFOFULL operations: three setter and getter pairs for the EXC flag, the ranges byte
 * and the level. Every one of them may throw DataException or NotStopped. The interface builds on
 * ConfigDefOperations, so an implementation must also provide the base operations.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.ConfigDefOperations;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;

public interface ARM_ETM_FIFOFULL_ConfigDefOperations extends ConfigDefOperations {
	void setEXC(boolean exc) throws DataException, NotStopped;

	boolean getEXC() throws DataException, NotStopped;

	void setRanges(byte ranges) throws DataException, NotStopped;

	byte getRanges() throws DataException, NotStopped;

	void setLevel(int level) throws DataException, NotStopped;

	int getLevel() throws DataException, NotStopped;
}
