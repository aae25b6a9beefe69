package com.elnerix.analysis.stubs.IDBDef;


/**
 * Operations of the IDL interface FileRec.
 */
public interface FileRecOperations
{
} // interface FileRecOperations
