package com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDefPackage;


/**
 * IDL struct HCS08TraceRec.
 */
public final class HCS08TraceRec implements org.omg.CORBA.portable.IDLEntity
{
  public int evtIdx = 0;

  public HCS08TraceRec ()
  {
  } // ctor

  public HCS08TraceRec (int _evtIdx)
  {
    evtIdx = _evtIdx;
  } // ctor

} // class HCS08TraceRec
