package com.elnerix.analysis.stubs.DataObjM;

/**
 * getData takes count as its last argument, after cacheType and searchUp. Only getData can throw
 * ExpSyntaxException. getCacheUsageFieldInfo and reInit declare no DataObjException, and reInit
 * reports its outcome as an int result code.
 */
public interface SimCacheUsage_DataObjDefOperations  extends com.elnerix.analysis.stubs.DataObjM.DataObjDefOperations
{

  /** 
  * get the source data recods; SimCacheUsageRec 
  * @param start start index 
  * @param count number of entries to return 
  * @param cacheType the cache type 
  * @param searchUp search up/down 
  * @return  an array of SimCacheUsage records 
  */ 
  com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimCacheUsageRec[] getData (int start, com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.CacheType cacheType, boolean searchUp, int count) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException, com.elnerix.analysis.stubs.ExceptionM.ExpSyntaxException;

  /** 
  * get the program cache usage DO 
  * @return data object 
  */ 
  com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDef getPCacheUsageObj () throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;

  /** 
  * get the data cache usage DO 
  * @return data object 
  */ 
  com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDef getDCacheUsageObj () throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;

  /** 
  * get the cache usage field info 
  * @param cacheType the cache type 
  * @param refresh if true, forces refresh 
  * @return metadata 
  */ 
  com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo[] getCacheUsageFieldInfo (com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.CacheType cacheType, boolean refresh);

  /** 
  * get the number of pages 
  * @param cacheType the cache type 
  * @param pageSize the page size 
  * @return number of pages 
  */ 
  int getCacheUsagePageCount (com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.CacheType cacheType, int pageSize) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;

  /** 
  * determine the number or cache usage events 
  * @param cacheType the cache type 
  * @param accessType the access type 
  * @return the number of events 
  */ 
  int getTotalEventsCount (com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.CacheType cacheType, com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.MemAccessType accessType) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;

  /** 
  * determine the number or cache usage events by function 
  * @param cacheType the cache type 
  * @param accessType the access type 
  * @param funcName function name 
  * @param funcAddress function address 
  * @return the number of events 
  */ 
  int getTotalFuncEventsCount (com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.CacheType cacheType, com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.MemAccessType accessType, String funcName, byte[] funcAddress) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;

  /** 
  * get cache usage function records 
  * @return collection of funcion records 
  */ 
  com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.FunctionRec[] getFunctionRecsCache () throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;

  /** 
  * get all cache usage function records 
  * @return collection of funcion records 
  */ 
  com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.FunctionRec[] getAllFunctionRecsCache () throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;

  /** 
  * get the page count for instruction records associated with a function 
  * @param funcname function name 
  * @return page count 
  */ 
  int getFunctionsPageCount (String funcname) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;

  /** 
  * get instruction-level detail for a function 
  * @param funcName function name 
  * @param address function address 
  * @param inclusive inclusive function data 
  * @return collecion of InstrCacheUsageRec records 
  */ 
  com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.InstrCacheUsageRec[] getFunctionData (String funcName, byte[] address, boolean inclusive) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;

  /** 
  * get the function field info 
  * @param refresh true to force refresh 
  * @return the function field info 
  */ 
  com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo[] getFunctionsFieldInfo (boolean refresh) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;

  /** 
  * get min address 
  * @param cacheType cache type 
  * @param addressType address type 
  * @param accessType access type 
  * @return min address 
  */ 
  byte[] getMinAddress (com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.CacheType cacheType, com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.AddressType addressType, com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.MemAccessType accessType) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;

  /** 
  * get max address 
  * @param cacheType cache type 
  * @param addressType address type 
  * @param accessType access type 
  * @return max address 
  */ 
  byte[] getMaxAddress (com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.CacheType cacheType, com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.AddressType addressType, com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.MemAccessType accessType) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;

  /** 
  * reinitialize the DO 
  * @return operation result code 
  */ 
  int reInit ();
} // interface SimCacheUsage_DataObjDefOperations
