package com.elnerix.analysis.stubs.DataObjM;

/**
 * Paging pairs getStallsData, which takes start and blockSize, with getStallsPageCount, which
 * takes a pageSize. reInit returns a result code, and it and both field info getters declare no
 * exception.
 */
public interface Stalls_DataObjDefOperations  extends com.elnerix.analysis.stubs.DataObjM.DataObjDefOperations
{

  /** 
  * get the block of stalls data records 
  * @param start start index 
  * @param blockSize size of block to return 
  * @return data records collection 
  */ 
  com.elnerix.analysis.stubs.DataObjM.Stalls_DataObjDefPackage.StallsRec[] getStallsData (int start, int blockSize) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;

  /** 
  * get the current spage count 
  * @param pageSize the page size 
  * @return page count 
  */ 
  int getStallsPageCount (int pageSize) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;

  /** 
  * reinitialize the DO 
  * @return operation result code 
  */ 
  int reInit ();

  /** 
  * get field infor for stalls data 
  * @return collection of field infors 
  */ 
  com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo[] getStallsFieldInfo ();

  /** 
  * get field info for stalls Find Filter 
  * @return collection of field infors 
  */ 
  com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo[] getFieldInfoForFindFilter ();
} // interface Stalls_DataObjDefOperations
