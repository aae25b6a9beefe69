package com.elnerix.analysis.stubs.ConfigM;

/**
 * Getter and setter pairs for the RTOS, ISR, memory and memory error map files and the user tag
 * file, on top of ConfigDefOperations. Each setter may reject its argument with DataException. The
 * getters declare no exceptions.
 */
public interface MapFile_ConfigDefOperations extends com.elnerix.analysis.stubs.ConfigM.ConfigDefOperations
{

  /**
   * *RTOS MAPFILE* Set rtos Mapfile
   */
  void setRtosMapfile (String mapFilename) throws com.elnerix.analysis.stubs.ExceptionM.DataException;

  /**
   * *RTOS MAPFILE* Return Attribute Name RtosMapfile
   */
  String getRtosMapfile ();

  /**
   * *ISR MAPFILE* Set ISR Mapfile
   */
  void setISRMapfile (String mapFilename) throws com.elnerix.analysis.stubs.ExceptionM.DataException;

  /**
   * *ISR MAPFILE* Return Attribute Name ISRMapfile
   */
  String getISRMapfile ();

  /**
   * *Memory MAPFILE* Set Memory Mapfile
   */
  void setMemoryMapfile (String mapFilename) throws com.elnerix.analysis.stubs.ExceptionM.DataException;

  /**
   * *Memory MAPFILE* Return Attribute Name MemoryMapfile
   */
  String getMemoryMapfile ();

  /**
   * *Memory MAPFILE* Set Memory Error Mapfile
   */
  void setMemoryErrMapfile (String mapFilename) throws com.elnerix.analysis.stubs.ExceptionM.DataException;

  /**
   * *Memory MAPFILE* Return Attribute Name MemoryErrMapfile
   */
  String getMemoryErrMapfile ();

  /**
   * Set User tag file
   */
  void setUserTagfile (String tagfile) throws com.elnerix.analysis.stubs.ExceptionM.DataException;

  /**
   * Return Attribute Name UserTagFile
   */
  String getUserTagfile ();
} // interface MapFile_ConfigDefOperations
