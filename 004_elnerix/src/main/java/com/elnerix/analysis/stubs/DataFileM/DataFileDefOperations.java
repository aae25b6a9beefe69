/*
 * Declares the operations that a DataFileDef servant implements and a stub forwards, on top of
 * those inherited from RegisterDefOperations; DataFileDefPOA dispatches incoming requests to these
 * methods by operation name.
 */
package com.elnerix.analysis.stubs.DataFileM;

public interface DataFileDefOperations  extends com.elnerix.analysis.stubs.ObserveM.RegisterDefOperations
{
  String[][] info ();
  void setName (String name);
  String getName ();
  /**
   * Methods that declare DataException have that failure sent back to the caller by DataFileDefPOA
   * as an exception reply; the rest declare no user exception.
   */
  String getFilename () throws com.elnerix.analysis.stubs.ExceptionM.DataException;
  String getGUID ();
  String getDataSourceGUID () throws com.elnerix.analysis.stubs.ExceptionM.DataException;
  String getUIPlugin ();
  com.elnerix.analysis.stubs.DataObjM.DataObjDef getDataObjectByName (String aName) throws com.elnerix.analysis.stubs.ExceptionM.DataException;
  com.elnerix.analysis.stubs.DataObjM.DataObjDef getDataObjectByGUID (String aGUID) throws com.elnerix.analysis.stubs.ExceptionM.DataException;
  com.elnerix.analysis.stubs.DataObjM.DataObjDef[] getDataObjs ();
  void deleteDataObject (String aGUID);
  void delete ();
  void save () throws com.elnerix.analysis.stubs.ExceptionM.DataException;
  com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDef getSourceLineInfoObj () throws com.elnerix.analysis.stubs.ExceptionM.DataException;
} // interface DataFileDefOperations
