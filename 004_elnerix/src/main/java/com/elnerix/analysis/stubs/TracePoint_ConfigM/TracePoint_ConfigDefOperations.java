/*
 * Declares the calls a trace point configuration answers beyond ConfigDef: setting and reading an
 * ignore-all flag, adding trace points by source line or by address, removing one, and listing all
 * current ones.
 */
package com.elnerix.analysis.stubs.TracePoint_ConfigM;

public interface TracePoint_ConfigDefOperations extends com.elnerix.analysis.stubs.ConfigM.ConfigDefOperations
{
  void setIgnoreAll (boolean newVal) throws com.elnerix.analysis.stubs.ExceptionM.DataException;
  boolean getIgnoreAll ();
  /**
   * Both add calls return a TracePointDef reference and report install failures as
   * InstallTracePointException, the same exception removeTracePoint declares.
   */
  com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDef addSrcLineTracePoint (String fileName, int lineNo, com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceAction action) throws com.elnerix.analysis.stubs.ExceptionM.InstallTracePointException;
  com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDef addAddressTracePoint (byte[] address, com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceAction action) throws com.elnerix.analysis.stubs.ExceptionM.InstallTracePointException;
  void removeTracePoint (com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDef tracePoint) throws com.elnerix.analysis.stubs.ExceptionM.InstallTracePointException;
  com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDef[] getTracePoints () throws com.elnerix.analysis.stubs.ExceptionM.DataException;
} // interface TracePoint_ConfigDefOperations
