package com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDefPackage;


/**
 * IDL struct CFv1TraceRec.
 */
public final class CFv1TraceRec implements org.omg.CORBA.portable.IDLEntity
{
  public int evtIdx = 0;

  public CFv1TraceRec ()
  {
  } // ctor

  public CFv1TraceRec (int _evtIdx)
  {
    evtIdx = _evtIdx;
  } // ctor

} // class CFv1TraceRec
