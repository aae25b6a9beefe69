package com.elnerix.analysis.stubs.MCU_ConfigM;

 /** Configuration Table interface provides
  * general configuration methods for the
  * specified MCU types
  */
public interface CFv1_ConfigDefOperations  extends com.elnerix.analysis.stubs.ConfigM.ConfigDefOperations
{

  /** Enables Trace logic for the target MCU
   */
  void setTraceEnabled (boolean traceEn)
    throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /** Return Trace Enabled status
   */
  boolean getTraceEnabled ()
    throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
} // interface CFv1_ConfigDefOperations
