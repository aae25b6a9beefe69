/*
 * Adds Nexus trace reading to the base data object: records fetched as a window of entries from
 * start, field descriptions, the trace's count configuration, and disassembly for an address
 * passed as a byte array. Only getFieldInfo declares no exception.
 */
package com.elnerix.analysis.stubs.DataObjM;

public interface NexusTrace_DataObjDefOperations  extends DataObjDefOperations
{
    com.elnerix.analysis.stubs.DataObjM.NexusTrace_DataObjDefPackage.NexusTraceRec[] getData (int start, int entries) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
    com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo[] getFieldInfo ();
    com.elnerix.analysis.stubs.DataObjM.NexusTrace_DataObjDefPackage.NexusTraceCntConfigs getNexusTraceConfigs () throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
    com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.InstructionInfo[] getDisassembly (byte[] instructionAddress) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException;
} // interface NexusTrace_DataObjDefOperations
