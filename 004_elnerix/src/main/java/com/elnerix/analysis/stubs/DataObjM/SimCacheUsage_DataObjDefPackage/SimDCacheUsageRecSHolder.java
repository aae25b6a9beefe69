/*
 * Holds one SimDCacheUsageRecS for CORBA out and inout parameters; _read, _write and _type
 * delegate to SimDCacheUsageRecSHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage;

public final class SimDCacheUsageRecSHolder implements org.omg.CORBA.portable.Streamable
{
  public com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimDCacheUsageRecS value = null;

  public SimDCacheUsageRecSHolder ()
  {
  }

  public SimDCacheUsageRecSHolder (com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimDCacheUsageRecS initialValue)
  {
    value = initialValue;
  }

  /**
   * Replaces value with a new record decoded from the stream rather than filling in the old one.
   */
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimDCacheUsageRecSHelper.read (i);
  }

  /**
   * A null value fails with NullPointerException inside the helper's write.
   */
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimDCacheUsageRecSHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimDCacheUsageRecSHelper.type ();
  }

}
