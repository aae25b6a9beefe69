/*
 * Plain data record that SimCacheUsageRec stores under the PROGR tag: two byte-array addresses and
 * four double counters for read hits, misses, prefetch hits and a total. All fields are public and
 * unchecked.
 */
package com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage;

final public class SimPCacheUsageRecS implements org.omg.CORBA.portable.IDLEntity
{
  public byte physicalAddress[] = null;
  public byte virtualAddress[] = null;
  public double readHit = (double)0;
  public double readMiss = (double)0;
  public double readPrefetchHit = (double)0;
  public double totalCacheCount = (double)0;

  public SimPCacheUsageRecS ()
  {
  } // ctor

  /**
   * Stores both arrays by reference, not as copies.
   */
  public SimPCacheUsageRecS (byte[] _physicalAddress, byte[] _virtualAddress, double _readHit, double _readMiss, double _readPrefetchHit, double _totalCacheCount)
  {
    physicalAddress = _physicalAddress;
    virtualAddress = _virtualAddress;
    readHit = _readHit;
    readMiss = _readMiss;
    readPrefetchHit = _readPrefetchHit;
    totalCacheCount = _totalCacheCount;
  } // ctor

} // class SimPCacheUsageRecS
