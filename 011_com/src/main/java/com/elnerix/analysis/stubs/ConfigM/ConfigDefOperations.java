/*
 * Declares base configuration operations on top of RegisterDefOperations: reading the GUID and the
 * owning data source, and validate, which returns a boolean and takes a silent flag.
 */
package com.elnerix.analysis.stubs.ConfigM;

import com.elnerix.analysis.stubs.ObserveM.RegisterDefOperations;

/****************************************************
 * Class for managing Config information
 ****************************************************/
public interface ConfigDefOperations  extends RegisterDefOperations
{
    String getGUID ();
    com.elnerix.analysis.stubs.DataSourceM.DataSourceDef getOwner ();
    boolean validate (boolean silent);
} // interface ConfigDefOperations
