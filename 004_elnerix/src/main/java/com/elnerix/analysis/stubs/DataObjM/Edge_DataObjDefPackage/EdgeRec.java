/*
 * Holds one caller-to-callee record in sixteen public fields: ids and names for both ends, the
 * call site, a call count, and tick and percentage figures. EdgeRecHelper reads and writes these
 * fields in the order they are declared here.
 */
package com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage;


/**
 * IDL struct EdgeRec.
 */
public final class EdgeRec implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * These 0 and null defaults are what the no-argument constructor leaves; EdgeRecHelper.read
   * starts from that constructor and overwrites all sixteen fields.
   */
  public int callerId = 0;
  public String callerShortName = null;
  public String callerLongName = null;
  public int calleeId = 0;
  public String calleeShortName = null;
  public String calleeLongName = null;
  public int callSite = 0;
  public String callSiteFile = null;
  public int callSiteLineNo = 0;
  public int numCalls = 0;
  public long hierTicks = 0;
  public long minHierTicks = 0;
  public long maxHierTicks = 0;
  public double avgHierTicks = 0;
  public double pctCallerTime = 0;
  public double pctCalleeTime = 0;

  public EdgeRec ()
  {
  } // ctor

  /**
   * Stores each argument in the field of the same name, without checking or converting it.
   */
  public EdgeRec (int _callerId, String _callerShortName, String _callerLongName, int _calleeId, String _calleeShortName, String _calleeLongName, int _callSite, String _callSiteFile, int _callSiteLineNo, int _numCalls, long _hierTicks, long _minHierTicks, long _maxHierTicks, double _avgHierTicks, double _pctCallerTime, double _pctCalleeTime)
  {
    callerId = _callerId;
    callerShortName = _callerShortName;
    callerLongName = _callerLongName;
    calleeId = _calleeId;
    calleeShortName = _calleeShortName;
    calleeLongName = _calleeLongName;
    callSite = _callSite;
    callSiteFile = _callSiteFile;
    callSiteLineNo = _callSiteLineNo;
    numCalls = _numCalls;
    hierTicks = _hierTicks;
    minHierTicks = _minHierTicks;
    maxHierTicks = _maxHierTicks;
    avgHierTicks = _avgHierTicks;
    pctCallerTime = _pctCallerTime;
    pctCalleeTime = _pctCalleeTime;
  } // ctor

} // class EdgeRec
