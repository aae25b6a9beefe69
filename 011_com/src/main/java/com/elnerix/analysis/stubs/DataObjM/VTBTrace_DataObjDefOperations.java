/*
 * Adds VTB trace reading to the base data object: a window of records from start, the count
 * configuration, field descriptions, and disassembly for an address passed as a byte array.
 */
package com.elnerix.analysis.stubs.DataObjM;

public interface VTBTrace_DataObjDefOperations  extends DataObjDefOperations
{
    /**
     * Unlike the other trace reads, this getData can also throw ExpSyntaxException besides
     * DataObjException.
     */
    com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.VTBTraceRec[] getData (int start, int entries) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException, com.elnerix.analysis.stubs.ExceptionM.ExpSyntaxException;
    com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.VTBTraceCntConfigs getVTBTraceConfigs () throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
    com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo[] getFieldInfo ();
    com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.InstructionInfo[] getDisassembly (byte[] instructionAddress) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
} // interface VTBTrace_DataObjDefOperations
