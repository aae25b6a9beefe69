/*
 * Declares getter and setter pairs for each external output selected by an ExtOutID: one EVTEXPR
 * function and two RES resources, A and B, extending ConfigDefOperations. Every operation may
 * throw DataException or NotStopped.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.ConfigDefOperations;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;

/**
 *	Generated from IDL interface "ARM_ETM_ExtOuts_ConfigDef"
 */

public interface ARM_ETM_ExtOuts_ConfigDefOperations  extends  ConfigDefOperations
{
	//	IDL operations
	public void setFCN(com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDefPackage.ExtOutID param_idx, EVTEXPR fcn) throws DataException, NotStopped;
	/**
	 * Each getter takes only the ExtOutID, the same index that its setter pairs with a value.
	 */
	public EVTEXPR getFCN(com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDefPackage.ExtOutID param_idx) throws DataException, NotStopped;
	public void setResourceA(com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDefPackage.ExtOutID param_idx, RES res)  throws DataException, NotStopped;
	public RES getResourceA(com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDefPackage.ExtOutID param_idx) throws DataException, NotStopped;
	/**
	 * Resource B is set and read the same way as resource A, per ExtOutID, with the same
	 * DataException and NotStopped failures.
	 */
	public void setResourceB(com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDefPackage.ExtOutID param_idx, RES res)  throws DataException, NotStopped;
	public RES getResourceB(com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDefPackage.ExtOutID param_idx) throws DataException, NotStopped;
}
