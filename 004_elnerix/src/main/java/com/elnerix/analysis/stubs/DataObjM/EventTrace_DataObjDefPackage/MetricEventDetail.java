package com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage;


/**
 * IDL struct MetricEventDetail.
 */
public final class MetricEventDetail implements org.omg.CORBA.portable.IDLEntity
{

  public MetricEventDetail ()
  {
  } // ctor

} // class MetricEventDetail
