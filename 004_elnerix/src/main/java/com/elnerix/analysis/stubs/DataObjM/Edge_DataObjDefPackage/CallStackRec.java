/*
 * Plain data holder pairing a function id with a call-site id; both are ints that default to 0.
 */
package com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage;


/**
 * IDL struct CallStackRec.
 */
public final class CallStackRec implements org.omg.CORBA.portable.IDLEntity
{
  public int funcId = 0;
  public int callSiteId = 0;

  public CallStackRec ()
  {
  } // ctor

  public CallStackRec (int _funcId, int _callSiteId)
  {
    funcId = _funcId;
    callSiteId = _callSiteId;
  } // ctor

} // class CallStackRec
