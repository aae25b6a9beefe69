/*
 * Operations a view-data configuration object supports beyond the inherited ConfigDef ones. They
 * are paired setters and getters for an EVTEXPR named FCN, two RES resources, the byte values
 * EXCADDRS, INCADDRS, EXCRanges and INCRanges, and a boolean EXC. Every operation here is declared
 * to throw DataException and NotStopped.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

public interface ARM_ETM_ViewData_ConfigDefOperations  extends com.elnerix.analysis.stubs.ConfigM.ConfigDefOperations
{
  /**
   * Each setter has a getter with the same suffix, and the FCN and resource pairs share their
   * names and exceptions with the trigger configuration's operations.
   */
  void setFCN (com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPR fcn) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPR getFCN () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  void setResourceA (com.elnerix.analysis.stubs.ARM_ConfigM.RES resa) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  com.elnerix.analysis.stubs.ARM_ConfigM.RES getResourceA () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  void setResourceB (com.elnerix.analysis.stubs.ARM_ConfigM.RES resb) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  com.elnerix.analysis.stubs.ARM_ConfigM.RES getResourceB () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  /**
   * Java bytes are signed, so a value with bit 7 set, such as the SAC8 mask, travels as a negative
   * number.
   */
  void setEXCADDRS (byte addr) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  byte getEXCADDRS () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  void setINCADDRS (byte addr) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  byte getINCADDRS () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  void setEXC (boolean type) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  boolean getEXC () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  void setEXCRanges (byte range) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  byte getEXCRanges () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  void setINCRanges (byte range) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  byte getINCRanges () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
} // interface ARM_ETM_ViewData_ConfigDefOperations
