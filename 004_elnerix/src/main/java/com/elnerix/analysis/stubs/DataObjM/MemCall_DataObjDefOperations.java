package com.elnerix.analysis.stubs.DataObjM;

/** 
 *	 The Data Object that provides access to Memory Call
 * 
 */
public abstract interface MemCall_DataObjDefOperations
	extends DataObjDefOperations
{
	/** 
	 * This operation is used to change RTOS mapping file
	 * 
	 * @param rtosMapFile     the full file path
	 */
	public void setRtosMap(String rtosMapFile)
		throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
	/** 
	 * This operation is used to get the current RTOS mapping file
	 * 
	 */
	public String getRtosMap()
		throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
	/** 
	 * This operation is used to change Memory mapping file
	 * 
	 * @param memoryMapFile     the full file path
	 */
	public void setMemoryMap(String memoryMapFile)
		throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
	/** 
	 * This operation is used to get the current Memory mapping file
	 * 
	 */
	public String getMemoryMap()
		throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
	/** 
	 * This operation is used to retrieve data from the buffer
	 * 
	 * @param start     numbered from zero
	 * @param last      items to be returned (last must be >= start)
	 */
	public com.elnerix.analysis.stubs.DataObjM.MemCall_DataObjDefPackage.MemCallRec[] getData(int start, int last)
		throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
	/** 
	 * This operation is used to retrieve field info for shown data items
	 * 
	 */
	public com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo[] getFieldInfo();
}
