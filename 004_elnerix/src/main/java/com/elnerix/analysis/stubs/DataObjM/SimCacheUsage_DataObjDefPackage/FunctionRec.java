package com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage;


/**
 * IDL struct FunctionRec.
 */
public final class FunctionRec implements org.omg.CORBA.portable.IDLEntity
{

  public FunctionRec ()
  {
  } // ctor

} // class FunctionRec
