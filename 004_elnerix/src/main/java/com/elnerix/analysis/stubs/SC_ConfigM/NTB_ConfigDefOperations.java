/*
 * Declares the NTB operations that an NTB_ConfigDef servant or stub must provide on top of the
 * inherited ConfigDefOperations. Every one of them can raise DataException or NotStopped.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

public interface NTB_ConfigDefOperations
    extends com.elnerix.analysis.stubs.ConfigM.ConfigDefOperations
{

  void setNTBEnable(boolean ntben) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  boolean getNTBEnable() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Both address getters return raw byte arrays, and the Java type fixes no length.
   */
  byte[] getNTBStartAddress() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  byte[] getNTBEndAddress() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

}
