package com.elnerix.analysis.stubs.IDBDef;

/**
 * Generated from IDL interface "Func".
 */

public interface FuncOperations
{
} // interface FuncOperations
