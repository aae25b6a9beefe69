/*
 * Plain data holder for one profiler record exchanged over CORBA, whose field order matches the
 * member order used by FlatProfilerRecHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDefPackage;


/**
 * IDL struct FlatProfilerRec.
 */
public final class FlatProfilerRec implements org.omg.CORBA.portable.IDLEntity
{
  public int type = 0;
  /**
   * Holds an Address, marshalled through AddressHelper; it is null after the no-arg constructor
   * and must be set before the record is written.
   */
  public byte[] pc = null;
  public String disassembly = null;
  public String codeSize = null;
  /**
   * Java long here maps to the IDL 64-bit long long, while the int fields map to the 32-bit IDL
   * long.
   */
  public long totalInstructionPasses = 0;
  public long totalInstructionCycles = 0;
  public int countDisassemblyInstructions = 0;
  public int disassemblyStatementCoverage = 0;

  public FlatProfilerRec ()
  {
  } // ctor

  public FlatProfilerRec (int _type, byte[] _pc, String _disassembly, String _codeSize, long _totalInstructionPasses, long _totalInstructionCycles, int _countDisassemblyInstructions, int _disassemblyStatementCoverage)
  {
    type = _type;
    // The array reference is stored as given, so later changes by the caller show up in this
    // record.
    pc = _pc;
    disassembly = _disassembly;
    codeSize = _codeSize;
    totalInstructionPasses = _totalInstructionPasses;
    totalInstructionCycles = _totalInstructionCycles;
    countDisassemblyInstructions = _countDisassemblyInstructions;
    disassemblyStatementCoverage = _disassemblyStatementCoverage;
  } // ctor

} // class FlatProfilerRec
