/*
 * Holds one SimPCacheUsageRecS so it can be passed as an out or inout parameter, and delegates
 * marshalling and the TypeCode to SimPCacheUsageRecSHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage;

public final class SimPCacheUsageRecSHolder implements org.omg.CORBA.portable.Streamable
{
  public com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimPCacheUsageRecS value = null;

  public SimPCacheUsageRecSHolder ()
  {
  }

  public SimPCacheUsageRecSHolder (com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimPCacheUsageRecS initialValue)
  {
    value = initialValue;
  }

  /**
   * Replaces value with a newly built record rather than updating the old one in place.
   */
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimPCacheUsageRecSHelper.read (i);
  }

  /**
   * value must be set beforehand: the helper's write dereferences its fields, so a null value
   * raises NullPointerException.
   */
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimPCacheUsageRecSHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimPCacheUsageRecSHelper.type ();
  }

}
