/*
 * Plain data record that SimCacheUsageRec stores under the DATA tag: three byte-array addresses
 * and eight double counters for read and write hits, misses, prefetch hits and totals. All fields
 * are public, with no checks between them.
 */
package com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage;

final public class SimDCacheUsageRecS implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Null until set; the full constructor stores the given arrays by reference, so later changes to
   * the caller's arrays show through here.
   */
  public byte PC[] = null;
  public byte physicalAddress[] = null;
  public byte virtualAddress[] = null;
  public double readHit = (double)0;
  public double readMiss = (double)0;
  public double readPrefetchHit = (double)0;
  public double totalCacheReadCount = (double)0;
  public double writeHit = (double)0;
  public double writeMiss = (double)0;
  public double writePrefetchHit = (double)0;
  public double totalCacheWriteCount = (double)0;

  public SimDCacheUsageRecS ()
  {
  } // ctor

  /**
   * Takes its arguments in field order, which is also the wire order used by
   * SimDCacheUsageRecSHelper.
   */
  public SimDCacheUsageRecS (byte[] _PC, byte[] _physicalAddress, byte[] _virtualAddress, double _readHit, double _readMiss, double _readPrefetchHit, double _totalCacheReadCount, double _writeHit, double _writeMiss, double _writePrefetchHit, double _totalCacheWriteCount)
  {
    PC = _PC;
    physicalAddress = _physicalAddress;
    virtualAddress = _virtualAddress;
    readHit = _readHit;
    readMiss = _readMiss;
    readPrefetchHit = _readPrefetchHit;
    totalCacheReadCount = _totalCacheReadCount;
    writeHit = _writeHit;
    writeMiss = _writeMiss;
    writePrefetchHit = _writePrefetchHit;
    totalCacheWriteCount = _totalCacheWriteCount;
  } // ctor

} // class SimDCacheUsageRecS
