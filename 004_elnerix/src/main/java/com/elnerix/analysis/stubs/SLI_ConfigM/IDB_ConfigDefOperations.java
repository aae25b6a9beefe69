/*
 * Declares the IDB and ELF file name accessors, the IDB auto-reload flag and access to the AIdb
 * object, all added to ConfigDefOperations. Only the two file name setters declare DataException
 * and NotStopped.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.ConfigDefOperations;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.IDBDef.AIdb;

public interface IDB_ConfigDefOperations extends ConfigDefOperations
{
  void setIDBFilename (String idbFilename) throws DataException, NotStopped;
  String getIDBFilename ();
  void setIDBAutoReload (boolean reload);
  boolean getIDBAutoReload ();
  void setELFFilename (String elfFilename) throws DataException, NotStopped;
  String getELFFilename ();
  AIdb getIDB ();
}
