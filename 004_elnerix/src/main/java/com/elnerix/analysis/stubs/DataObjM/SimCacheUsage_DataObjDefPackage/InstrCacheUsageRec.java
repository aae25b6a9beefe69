/*
 * Holds one instruction's cache figures as public fields: the raw PC bytes, a disassembly string,
 * a total count and three groups of hit, miss and prefetch-hit doubles, each group with its own
 * long total.
 */
package com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage;


/**
 * IDL struct InstrCacheUsageRec.
 */
public final class InstrCacheUsageRec implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Raw bytes; the helper encodes this field as a length-prefixed octet sequence, so it must be
   * non-null when written.
   */
  public byte[] PC = null;
  public String disassembly = null;
  public long totalCount = 0;
  public double pReadHit = 0;
  public double pReadMiss = 0;
  public double pReadPrefetchHit = 0;
  public long totalPCacheReadCount = 0;
  public double dReadHit = 0;
  public double dReadMiss = 0;
  public double dReadPrefetchHit = 0;
  public long totalDCacheReadCount = 0;
  public double dWriteHit = 0;
  public double dWriteMiss = 0;
  public double dWritePrefetchHit = 0;
  public long totalDCacheWriteCount = 0;

  public InstrCacheUsageRec ()
  {
  } // ctor

  /**
   * Assigns each argument as given, and the PC array is stored by reference, so later changes to
   * the caller's array show up here.
   */
  public InstrCacheUsageRec (byte[] _PC, String _disassembly, long _totalCount, double _pReadHit, double _pReadMiss, double _pReadPrefetchHit, long _totalPCacheReadCount, double _dReadHit, double _dReadMiss, double _dReadPrefetchHit, long _totalDCacheReadCount, double _dWriteHit, double _dWriteMiss, double _dWritePrefetchHit, long _totalDCacheWriteCount)
  {
    PC = _PC;
    disassembly = _disassembly;
    totalCount = _totalCount;
    pReadHit = _pReadHit;
    pReadMiss = _pReadMiss;
    pReadPrefetchHit = _pReadPrefetchHit;
    totalPCacheReadCount = _totalPCacheReadCount;
    dReadHit = _dReadHit;
    dReadMiss = _dReadMiss;
    dReadPrefetchHit = _dReadPrefetchHit;
    totalDCacheReadCount = _totalDCacheReadCount;
    dWriteHit = _dWriteHit;
    dWriteMiss = _dWriteMiss;
    dWritePrefetchHit = _dWritePrefetchHit;
    totalDCacheWriteCount = _totalDCacheWriteCount;
  } // ctor

} // class InstrCacheUsageRec
