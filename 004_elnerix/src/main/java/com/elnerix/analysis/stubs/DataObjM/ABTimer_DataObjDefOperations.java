/*
 * Adds a record query and a field description list to the DataObjDef operations.
 */
package com.elnerix.analysis.stubs.DataObjM;

public interface ABTimer_DataObjDefOperations  extends com.elnerix.analysis.stubs.DataObjM.DataObjDefOperations
{
  /**
   * getData declares two user exceptions, DataObjException and ExpSyntaxException, which callers
   * must handle.
   */
  com.elnerix.analysis.stubs.DataObjM.ABTimer_DataObjDefPackage.ABTimerRec[] getData (int index, String filter, String sortCol) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException, com.elnerix.analysis.stubs.ExceptionM.ExpSyntaxException;
  com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo[] getFieldInfo ();
} // interface ABTimer_DataObjDefOperations
