/*
 * Lists the calls a trace point answers on top of RegisterDef's operations: getters for its GUID,
 * memory attributes, action, type, address, source file and line, and enabled and installed state,
 * plus setters that may throw UpdateTracePointException.
 */
package com.elnerix.analysis.stubs.TracePoint_ConfigM;

public interface TracePointDefOperations extends com.elnerix.analysis.stubs.ObserveM.RegisterDefOperations
{
  String getGUID ();
  void setMemoryAttributes (com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TracepointMemoryAttributesRec newVals) throws com.elnerix.analysis.stubs.ExceptionM.UpdateTracePointException;
  com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TracepointMemoryAttributesRec getMemoryAttributes ();
  void setTraceAction (com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceAction newVal) throws com.elnerix.analysis.stubs.ExceptionM.UpdateTracePointException;
  com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceAction getTraceAction ();
  void setType (com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TracepointType newVal) throws com.elnerix.analysis.stubs.ExceptionM.UpdateTracePointException;
  com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TracepointType getType ();
  /**
   * The address is passed as a raw byte array; this interface fixes neither its length nor its
   * byte order.
   */
  void setAddress (byte[] newVal) throws com.elnerix.analysis.stubs.ExceptionM.UpdateTracePointException;
  byte[] getAddress ();
  /**
   * File name and line number are set together in one call, while getFileName and getLineNumber
   * read them separately.
   */
  void setFileAndLine (String fileName, int lineNumber) throws com.elnerix.analysis.stubs.ExceptionM.UpdateTracePointException;
  String getFileName ();
  int getLineNumber ();
  void setEnabled (boolean enabled) throws com.elnerix.analysis.stubs.ExceptionM.UpdateTracePointException;
  boolean isEnabled ();
  boolean isInstalled ();
  boolean wasInstalled ();
} // interface TracePointDefOperations
