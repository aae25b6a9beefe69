/*
 * Adds ETM trace reading to the base data object: records fetched as a window of entries from
 * start, field descriptions, and disassembly for an address given as bytes.
 */
package com.elnerix.analysis.stubs.DataObjM;

public interface ETMTrace_DataObjDefOperations  extends DataObjDefOperations
{
    com.elnerix.analysis.stubs.DataObjM.ETMTrace_DataObjDefPackage.ETMTraceRec[] getData (int start, int entries) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
    com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo[] getFieldInfo ();
    com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.InstructionInfo[] getDisassembly (byte[] instructionAddress) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
} // interface ETMTrace_DataObjDefOperations
