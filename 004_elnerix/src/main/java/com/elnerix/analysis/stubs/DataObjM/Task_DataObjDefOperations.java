package com.elnerix.analysis.stubs.DataObjM;

/**
 * setRtosMap and setISRMap reinitialize the data object, so data read before either call should be
 * read again. Map getters return an empty string, not null, when unset, and an empty memory map
 * name removes the map. getActiveMetric and setActiveMetric use a metric index. The metric and
 * field info methods declare no exception.
 */
public interface Task_DataObjDefOperations  extends com.elnerix.analysis.stubs.DataObjM.DataObjDefOperations
{

  /** 
  * current data according to active metric 
  * @return current metric 
  */ 
  int getActiveMetric ();

  /** 
  * applies selected metric 
  * @param activeMetric  index of active metric 
  */ 
  void setActiveMetric (int activeMetric);

  /** 
  * get the list of metrics for UI 
  * @return array of metric names 
  */ 
  String[] getMetricNames ();

  /** 
  * set the RTOS map; reinitializes DO for new map file 
  * @param rtosMap RTOS map file name 
  */ 
  void setRtosMap (String rtosMap) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;

  /** 
  * get the current RTOS map file name 
  * @return name of RTOS map file or empty string if not set 
  */ 
  String getRtosMap () throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;

  /** 
  * adds a memory map to calculate task stack percent 
  * @param memoryMap memory map file name or empty string to remove 
  */ 
  void setMemoryMap (String memoryMap) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;

  /** 
  * get the current memory map file name 
  * @return name of memory map file if set; otherwise empty string 
  */ 
  String getMemoryMap () throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;

  /** 
  * set the ISR map; reinitializes DO for new map file 
  * @param isrMap ISR map file name 
  */ 
  void setISRMap (String isrMap) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;

  /** 
  * get the current ISR map file name 
  * @return name of ISR map file or empty string if not set 
  */ 
  String getISRMap () throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;

  /** 
  * get data reqords for a page 
  * @param index first index of the data page 
  * @param size the size of the data page 
  * @return collection of data recods 
  */ 
  com.elnerix.analysis.stubs.DataObjM.Task_DataObjDefPackage.TaskRec[] getData (int index, int size) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;

  /** 
  * field info 
  * @return collection of field descriptors 
  */ 
  com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo[] getFieldInfo ();
} // interface Task_DataObjDefOperations
