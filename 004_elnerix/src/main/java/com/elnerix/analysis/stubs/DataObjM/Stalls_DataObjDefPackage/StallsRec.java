/*
 * Holds one StallsRec value as public, mutable fields: a type code, a byte array, a text field,
 * three 64-bit totals and nineteen 32-bit counters. StallsRecHelper decodes into a record built
 * with the no-argument constructor and encodes from these fields. The field set here must match
 * that helper's member list.
 */
package com.elnerix.analysis.stubs.DataObjM.Stalls_DataObjDefPackage;


/**
 * IDL struct StallsRec.
 */
public final class StallsRec implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * int fields carry IDL long and long fields carry IDL long long, matching the widths
   * StallsRecHelper uses on the stream.
   */
  public int type = 0;
  /**
   * Defaults to null. StallsRecHelper.write reads its length, so it must be set before the record
   * is written.
   */
  public byte[] pcValue = null;
  /**
   * Defaults to null and is written out as a string by StallsRecHelper.write.
   */
  public String disassembly = null;
  public long codeSize = 0;
  public long count = 0;
  public long cycles = 0;
  /**
   * Nineteen 32-bit counters run from here to the end of the class, and each starts at 0.
   */
  public int COForException = 0;
  public int unalignStarv = 0;
  public int interlockBubble = 0;
  public int twoCyclesInstr = 0;
  public int progMemStarv = 0;
  public int nineWordStarv = 0;
  public int dataMemBHRBubble = 0;
  public int dataMemNBHRBubble = 0;
  public int pipeFlush = 0;
  public int noPCUbubble = 0;
  public int dataReadCacheMiss = 0;
  public int dataReadCacheHit = 0;
  public int dataWriteCacheMiss = 0;
  public int dataWriteCacheHit = 0;
  public int instReadCacheMiss = 0;
  public int instReadCacheHit = 0;
  public int instReadCachePrefetchHit = 0;
  public int dataReadCachePrefetchHit = 0;
  public int dataWriteCachePrefetchHit = 0;

  /**
   * Leaves every number at 0 and both references null. StallsRecHelper.read calls this constructor
   * and then assigns every field.
   */
  public StallsRec ()
  {
  } // ctor

  /**
   * Stores each argument as given. pcValue keeps the caller's array reference, so later changes to
   * that array show through the record.
   */
  public StallsRec (int _type, byte[] _pcValue, String _disassembly, long _codeSize, long _count, long _cycles, int _COForException, int _unalignStarv, int _interlockBubble, int _twoCyclesInstr, int _progMemStarv, int _nineWordStarv, int _dataMemBHRBubble, int _dataMemNBHRBubble, int _pipeFlush, int _noPCUbubble, int _dataReadCacheMiss, int _dataReadCacheHit, int _dataWriteCacheMiss, int _dataWriteCacheHit, int _instReadCacheMiss, int _instReadCacheHit, int _instReadCachePrefetchHit, int _dataReadCachePrefetchHit, int _dataWriteCachePrefetchHit)
  {
    type = _type;
    pcValue = _pcValue;
    disassembly = _disassembly;
    codeSize = _codeSize;
    count = _count;
    cycles = _cycles;
    COForException = _COForException;
    unalignStarv = _unalignStarv;
    interlockBubble = _interlockBubble;
    twoCyclesInstr = _twoCyclesInstr;
    progMemStarv = _progMemStarv;
    nineWordStarv = _nineWordStarv;
    dataMemBHRBubble = _dataMemBHRBubble;
    dataMemNBHRBubble = _dataMemNBHRBubble;
    pipeFlush = _pipeFlush;
    noPCUbubble = _noPCUbubble;
    dataReadCacheMiss = _dataReadCacheMiss;
    dataReadCacheHit = _dataReadCacheHit;
    dataWriteCacheMiss = _dataWriteCacheMiss;
    dataWriteCacheHit = _dataWriteCacheHit;
    instReadCacheMiss = _instReadCacheMiss;
    instReadCacheHit = _instReadCacheHit;
    instReadCachePrefetchHit = _instReadCachePrefetchHit;
    dataReadCachePrefetchHit = _dataReadCachePrefetchHit;
    dataWriteCachePrefetchHit = _dataWriteCachePrefetchHit;
  } // ctor

} // class StallsRec
