/*
 * Declares what a call-pair data object adds to DataObjDefOperations: RTOS and memory map strings
 * that can be set and read back, a page of call-pair records selected by index and shaped by
 * filter and sort strings, and the column descriptions for those records.
 */
package com.elnerix.analysis.stubs.DataObjM;

import com.elnerix.analysis.stubs.DataObjM.CallPair_DataObjDefPackage.CallPairRec;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;
import com.elnerix.analysis.stubs.ExceptionM.ExpSyntaxException;

public interface CallPair_DataObjDefOperations  extends DataObjDefOperations {

    public void setRtosMap(String map) throws DataObjException;
    public String getRtosMap() throws DataObjException;
    
    public void setMemoryMap(String map) throws DataObjException;
    public String getMemoryMap() throws DataObjException;

	public CallPairRec[] getData(int index, String filter, String sort) throws DataObjException, ExpSyntaxException;

	public com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo[] getFieldInfo();

} // interface CallPair_DataObjDefOperations
