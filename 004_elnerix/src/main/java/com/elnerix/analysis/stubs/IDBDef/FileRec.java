package com.elnerix.analysis.stubs.IDBDef;


/**
 * IDL interface FileRec.
 */
public interface FileRec extends FileRecOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface FileRec
