package com.elnerix.analysis.stubs.DataObjM.Perf_DataObjDefPackage;


/**
 * IDL struct PerfRec: a function's calls and time, one row of the performance table.
 */
public final class PerfRec implements org.omg.CORBA.portable.IDLEntity
{
  public int funcId = 0;
  public String funcShortName = null;
  public String funcLongName = null;
  /** the functions that called it, separated by ", " */
  public String callers = null;
  public int numCalls = 0;
  /** ticks in the function and the functions it called */
  public long hierTicks = 0;
  /** ticks in the function itself */
  public long selfTicks = 0;

  public PerfRec ()
  {
  } // ctor

  public PerfRec (int _funcId, String _funcShortName, String _funcLongName, String _callers, int _numCalls, long _hierTicks, long _selfTicks)
  {
    funcId = _funcId;
    funcShortName = _funcShortName;
    funcLongName = _funcLongName;
    callers = _callers;
    numCalls = _numCalls;
    hierTicks = _hierTicks;
    selfTicks = _selfTicks;
  } // ctor

} // class PerfRec
