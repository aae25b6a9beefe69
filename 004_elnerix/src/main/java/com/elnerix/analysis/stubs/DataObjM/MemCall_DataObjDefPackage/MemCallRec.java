/*
 * Plain data holder for one memory-call statistics record exchanged over CORBA, with fields in the
 * order MemCallRecHelper marshals them.
 */
package com.elnerix.analysis.stubs.DataObjM.MemCall_DataObjDefPackage;


/**
 * IDL struct MemCallRec.
 */
public final class MemCallRec implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * The three strings are null after the no-arg constructor and should be set before the record is
   * written.
   */
  public String memCallType = null;
  public String memCallShortFuncName = null;
  public String memCallLongFuncName = null;
  public int poolID = 0;
  public int numCalls = 0;
  public int minBlock = 0;
  public int maxBlock = 0;
  public int avgBlock = 0;
  public int currentMem = 0;
  /**
   * Percentages travel as IDL double; the other numeric fields are 32-bit IDL long.
   */
  public double pctCurrentMem = 0;
  public int maxMem = 0;
  public double pctMaxMem = 0;
  public int totalMem = 0;

  public MemCallRec ()
  {
  } // ctor

  public MemCallRec (String _memCallType, String _memCallShortFuncName, String _memCallLongFuncName, int _poolID, int _numCalls, int _minBlock, int _maxBlock, int _avgBlock, int _currentMem, double _pctCurrentMem, int _maxMem, double _pctMaxMem, int _totalMem)
  {
    // Every field is assigned straight from its argument, with no checks on range or on how the
    // counts relate to each other.
    memCallType = _memCallType;
    memCallShortFuncName = _memCallShortFuncName;
    memCallLongFuncName = _memCallLongFuncName;
    poolID = _poolID;
    numCalls = _numCalls;
    minBlock = _minBlock;
    maxBlock = _maxBlock;
    avgBlock = _avgBlock;
    currentMem = _currentMem;
    pctCurrentMem = _pctCurrentMem;
    maxMem = _maxMem;
    pctMaxMem = _pctMaxMem;
    totalMem = _totalMem;
  } // ctor

} // class MemCallRec
