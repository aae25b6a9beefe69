package com.elnerix.analysis.stubs.DataObjM;

/**
 * getData pages by int start and count, while exportData2CSV takes long start and stop indices.
 * traceFindFilterData returns the found record index as a String, and maxSearchSpan caps how many
 * records it scans. It declares no exception, and neither do getFieldInfo, getPageSizeResetPrev,
 * reInit and exportData2CSV.
 */
public interface SimTrace_DataObjDefOperations  extends com.elnerix.analysis.stubs.DataObjM.DataObjDefOperations
{

  /** 
  * get the source data recods 
  * @param start start index 
  * @param count number of entries to return 
  * @return  an array of SimTraceRec records 
  */ 
  com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.SimTraceRec[] getData (int start, int count) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException, com.elnerix.analysis.stubs.ExceptionM.ExpSyntaxException;

  /** 
  * returns the page size at the time this DO was constructed 
  * @return page size 
  */ 
  int getPageSizeResetPrev ();

  /** 
  * returns MetaData information for a DO 
  * @return field info 
  */ 
  com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo[] getFieldInfo ();

  /** 
  * disassembles source instruction data 
  * @param srcLineInfo source-line info 
  * @return disassembled data 
  */ 
  com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.InstructionInfo[] getDisassembly (byte[] srcLineInfo) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;

  /** 
  * get mixed disassembly for a give source lines info 
  * @param srcLineInfo source line info 
  * @return collecoin of mixed disassembly recodes 
  */ 
  com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.MixedInstructionInfo[] getMixed (byte[] srcLineInfo) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;

  /** 
  * reinitialize the DO 
  * @return operation result code 
  */ 
  int reInit ();

  /** 
  * try to find record based on criteria 
  * @param filter  filter string 
  * @param caseSensitive case sensitive search 
  * @param maxSearchSpan stop after maxSearchSpan records is reached 
  * @param searchUp search up/down 
  * @return search result index in trace record 
  */ 
  String traceFindFilterData (String filter, boolean caseSensitive, int maxSearchSpan, boolean searchUp);

  /** 
  * find the source file 
  * @param fileInfo file info; encoded srclineno and fileinfoidx 
  * @return file info 
  */ 
  String getFileName (byte[] fileInfo) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;

  /** 
  * exports data to CSV 
  * @param filePath fully qualified .CSV file path 
  * @param columnNames names of columns to export 
  * @param startIndex  start exporting from record index i 
  * @param stopIndex  export up to record index j 
  */ 
  void exportData2CSV (String filePath, String[] columnNames, long startIndex, long stopIndex);
} // interface SimTrace_DataObjDefOperations
