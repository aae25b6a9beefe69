/*
 * Carries an array of SimCacheUsageRec unions for CORBA out and inout parameters, handing
 * encoding, decoding and the TypeCode to SimCacheUsageRecListHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage;

public final class SimCacheUsageRecListHolder implements org.omg.CORBA.portable.Streamable
{
  public com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimCacheUsageRec value[] = null;

  public SimCacheUsageRecListHolder ()
  {
  }

  public SimCacheUsageRecListHolder (com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimCacheUsageRec[] initialValue)
  {
    value = initialValue;
  }

  /**
   * Assigns a freshly decoded array to value, so code still holding the previous array keeps
   * seeing its old contents.
   */
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimCacheUsageRecListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimCacheUsageRecListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimCacheUsageRecListHelper.type ();
  }

}
