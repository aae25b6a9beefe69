/*
 * Declares the operations of a data file: naming, identity, info as a two-dimensional string
 * array, and management of the data objects it holds. Data objects can be looked up by name or
 * GUID, listed, or deleted by name, and the file itself can be deleted or saved.
 */
package com.elnerix.analysis.stubs.DataFileM;

import com.elnerix.analysis.stubs.ObserveM.RegisterDefOperations;

/****************************************************
 * Class for managing Data file information
 ****************************************************/
public interface DataFileDefOperations  extends RegisterDefOperations
{
    /*******************************
     * Methods
     * *******************************/
    String[][] info ();
    void setName (String name);
    String getName ();
    String getFilename () throws com.elnerix.analysis.stubs.ExceptionM.DataException;
    String getGUID ();
    String getDataSourceGUID () throws com.elnerix.analysis.stubs.ExceptionM.DataException;
    String getUIPlugin ();
    /**
     * Lookup by name and lookup by GUID both declare DataException, whereas listing with
     * getDataObjs declares none.
     */
    com.elnerix.analysis.stubs.DataObjM.DataObjDef getDataObjectByName (String name) throws com.elnerix.analysis.stubs.ExceptionM.DataException;
    com.elnerix.analysis.stubs.DataObjM.DataObjDef getDataObjectByGUID (String guid) throws com.elnerix.analysis.stubs.ExceptionM.DataException;
    com.elnerix.analysis.stubs.DataObjM.DataObjDef[] getDataObjs ();
    void deleteDataObject (String name);
    void delete ();
    void save () throws com.elnerix.analysis.stubs.ExceptionM.DataException;
} // interface DataFileDefOperations
