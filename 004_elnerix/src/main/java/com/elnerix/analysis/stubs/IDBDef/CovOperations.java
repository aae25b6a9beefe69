package com.elnerix.analysis.stubs.IDBDef;

/**
 * Declares no operations, so Cov offers only what org.omg.CORBA.Object provides.
 */
public interface CovOperations
{
}  // interface CovOperations
