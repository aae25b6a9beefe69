/*
 * Declares the operations that read and write two integer selectors, Sel1 and Sel2, on top of
 * ConfigDefOperations; each of them may throw DataException or NotStopped.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.ConfigDefOperations;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;

/**
 *	Generated from IDL interface "ARM_ETM_ExtInsSels_ConfigDef"
 */

public interface ARM_ETM_ExtInsSels_ConfigDefOperations  extends  ConfigDefOperations
{
	//	IDL operations
	public void setSel1(int val) throws DataException, NotStopped;
	public int getSel1() throws DataException, NotStopped;
	public void setSel2(int val) throws DataException, NotStopped;
	public int getSel2() throws DataException, NotStopped;
}
