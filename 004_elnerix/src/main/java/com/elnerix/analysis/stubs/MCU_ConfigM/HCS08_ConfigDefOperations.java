package com.elnerix.analysis.stubs.MCU_ConfigM;

 // Configuration class interface data sources should implement.
public interface HCS08_ConfigDefOperations  extends com.elnerix.analysis.stubs.ConfigM.ConfigDefOperations
{

  /** Enables Trace logic for the target MCU */
  void setTraceEnabled (boolean traceEn) 
    throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /** Return Trace Enabled status */
  boolean getTraceEnabled ()
    throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
} // interface HCS08_ConfigDefOperations
