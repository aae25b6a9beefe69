package com.elnerix.analysis.stubs.DataObjM;

/** 
 *	 The Data Object that provides access to HCS08Trace tracing
 * 
 */
public abstract interface HCS08Trace_DataObjDefOperations
	extends DataObjDefOperations
{
	/** 
	 * This operation is used to retrieve data from the buffer
	 * 
	 * @param start     numbered from zero
	 * @param last      items to be returned (last must be >= start)
	 */
	public com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDefPackage.HCS08TraceRec[] getData(int start, int last)
		throws com.elnerix.analysis.stubs.ExceptionM.DataObjException,com.elnerix.analysis.stubs.ExceptionM.ExpSyntaxException;
	/** 
	 * This operation is used to retrieve field info for shown data items
	 * 
	 */
	public com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo[] getFieldInfo();
	/** 
	 * This operation is used to retrieve flat profiler data from the buffer
	 * 
	 * @param start     numbered from zero
	 * @param last      items to be returned (last must be >= start)
	 */
	public com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDefPackage.FlatProfilerRec[] getFlatProfilerData(int start, int last)
		throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
	/** 
	 * This operation is used to retrieve field info for flat profiler data items
	 * 
	 */
	public com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo[] getFlatProfilerFieldInfo();
	/** 
	 * Return asm code and mixed mode info for given trace records
	 * 
	 */
	public com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.InstructionInfo[] getDisassembly(byte[] datarecs)
		throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
	/** 
	 * Return mixed mode info for given trace records
	 * 
	 */
	public com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.MixedInstructionInfo[] getMixed(byte[] datarecs)
		throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
	/** 
	 * re-initialize trace buffer
	 * 
	 */
	public int reInit();
	/** 
	 * re-initialize profiler data
	 * 
	 */
	public int reInitFlatProfiler();
	/** 
	 * Find in filter data.
	 * 
	 */
	public String traceFindFilterData(String pattern, boolean rewind, int dataRecNr, boolean forward);
	/** 
	 * Export trace data to a CSV file.
	 * 
	 */
	public void exportData2CSV(String FileName, String[] Fields, long from, long to);
}
