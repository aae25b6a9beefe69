package com.elnerix.analysis.stubs.DataObjM;

/**
 * getMemoryMap returns an empty string, not null, when no map is set, and an empty string passed
 * to either map setter turns that feature off. getData takes no count argument and can also throw
 * ExpSyntaxException. isShowingUnknownFunction and isInclusive declare no DataObjException.
 */
public interface Perf_DataObjDefOperations  extends com.elnerix.analysis.stubs.DataObjM.DataObjDefOperations
{

  /** 
  * set rtos map file; rtos multitasking is not used when not set 
  * @param rtosMap af ile name; "" disables rtos multitasking 
  */ 
  void setRtosMap (String rtosMap) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;

  /** 
  * returns the name of the rtos map file 
  * @return rtos map file name 
  */ 
  String getRtosMap () throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;

  /** 
  * set memory map 
  * @param memoryMap memory map file; "" to disable 
  */ 
  void setMemoryMap (String memoryMap) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;

  /** 
  * get memory map 
  * @return returns current memory map or empty string if none set. 
  */ 
  String getMemoryMap () throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;

  /** 
  * get the source data recods 
  * @param start start index 
  * @return  an array of PerfRec records 
  */ 
  com.elnerix.analysis.stubs.DataObjM.Perf_DataObjDefPackage.PerfRec[] getData (int start, String search, String tag) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException, com.elnerix.analysis.stubs.ExceptionM.ExpSyntaxException;

  /** 
  * by default, any functions whose names are not found in map files 
  * are represented as UNKNOWN_FUNC_AREA.  This default behavior may be changed 
  * so that each occurrence of an unkown function is represented as "UNKNOWN_FUNC_<addr>", 
  * where <addr> is the address in hex. 
  * @param show if true, shows unknown functions as <UNKNOWN_FUNC_ADDR> 
  */ 
  void showUnknownFunction (boolean show) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;

  /** 
  * returns state of the show unknown function property 
  * @return current showUnknownFunction property value 
  */ 
  boolean isShowingUnknownFunction ();

  /** 
  * determines if inclusive data is present 
  * @return true if inclusive data is found in the session 
  */ 
  boolean isInclusive ();

  /** 
  * the fields of a record, one a column of the performance table 
  */ 
  com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo[] getFieldInfo ();
} // interface Perf_DataObjDefOperations
