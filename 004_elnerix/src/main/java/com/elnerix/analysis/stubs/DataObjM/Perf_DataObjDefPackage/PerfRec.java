package com.elnerix.analysis.stubs.DataObjM.Perf_DataObjDefPackage;


/**
 * IDL struct PerfRec.
 */
public final class PerfRec implements org.omg.CORBA.portable.IDLEntity
{

  public PerfRec ()
  {
  } // ctor

} // class PerfRec
