package com.elnerix.analysis.stubs.DataObjM;

/** 
 * The Data Object that provides access to GPIO tracing
 * 
 */
public abstract interface GPIOTrace_DataObjDefOperations
	extends DataObjDefOperations
{
	/** 
	 * This operation is used to read groups
	 * 
	 */
	public com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage.GroupRec[] getGroups()
		throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
	/** 
	 * This operation is used to read signal names
	 * 
	 */
	public com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage.SigNameRec[] getSigNames()
		throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
	/** 
	 * This operation is used to change some signal name
	 * 
	 */
	public void setSigName(int num, String signame)
		throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
	/** 
	 * This operation is used to change some group name
	 * 
	 */
	public void setGroupName(int num, String signame)
		throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
	/** 
	 * This operation is used to retrieve data from the buffer
	 * 
	 * @param start     numbered from zero
	 * @param last      items to be returned (last must be >= start)
	 */
	public com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage.GPIOTraceRec[] getData(int start, int last)
		throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
	/** 
	 * This operation is used to retrieve field info for shown data items
	 * 
	 */
	public com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo[] getFieldInfo();
	/** 
	 * This operation is used to retrieve group values
	 * 
	 * @param start     numbered from zero
	 * @param last      items to be returned (last must be >= start)
	 */
	public com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage.GroupValueRec[] getGroupData(int start, int last)
		throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
	/** 
	 * This operation is used to retrieve group data for one event
	 * 
	 */
	public com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage.EventGroupValueRec[] getEventGroupData(int eventID)
		throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
	/** 
	 * This operation is used to get events mask binary
	 * 
	 */
	public com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage.SignalMaskRec getSignalMask()
		throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
}
