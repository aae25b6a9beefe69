/*
 * Declares the operations of the VTBTrace_DataObjDef IDL interface in its Java mapping, added to
 * those inherited from DataObjDefOperations. They cover paged reads of trace and code records
 * together with their field descriptions, re-initialisation, decoding of raw byte buffers, CSV
 * export and filter search.
 */
package com.elnerix.analysis.stubs.DataObjM;

import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.InstructionInfo;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.MixedInstructionInfo;
import com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.VTBCodeRec;
import com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.VTBTraceCntConfigs;
import com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.VTBTraceRec;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;
import com.elnerix.analysis.stubs.ExceptionM.ExpSyntaxException;

public interface VTBTrace_DataObjDefOperations
    extends com.elnerix.analysis.stubs.DataObjM.DataObjDefOperations
{
	FieldInfo[] getFieldInfo();
	
	/**
	 * getData and getVTBCodeData page by an int start index and an int record count, whereas
	 * exportData2CSV takes both as long.
	 */
	VTBTraceRec[] getData(int fromIdx, int noOfRecs, int context)
			throws DataObjException, ExpSyntaxException;
	
	int reInit();

	VTBTraceCntConfigs getVTBTraceConfigs() throws DataObjException;
	
	InstructionInfo[] getDisassembly(byte[] buffer)
			throws DataObjException;
	
	MixedInstructionInfo[] getMixed(byte[] buffer)
			throws DataObjException;
	
	String getFileName(byte[] buffer)
			throws DataObjException;
	
	int reInitVTBCode();
	
	VTBCodeRec[] getVTBCodeData(int fromIdx, int noOfRecs)
			throws DataObjException;
	
	FieldInfo[] getVTBCodeFieldInfo();
	
	/**
	 * Returns nothing and declares no checked exception, so the caller gets no result back from
	 * the export.
	 */
	void exportData2CSV(String filename, String[] fldIndices,
			long fromIdx, long noOfRecs);

	String traceFindFilterData(String filterName, boolean gotoNext,
			int filterThreshold, boolean filteredTxt);
	
}
