/*
 * Holds one SimCacheUsageRec union for CORBA out and inout parameters; each Streamable method
 * forwards to SimCacheUsageRecHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage;

public final class SimCacheUsageRecHolder implements org.omg.CORBA.portable.Streamable
{
  public com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimCacheUsageRec value = null;

  public SimCacheUsageRecHolder ()
  {
  }

  public SimCacheUsageRecHolder (com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimCacheUsageRec initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimCacheUsageRecHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // Writing fails inside the helper if value was never set, with NullPointerException, or if the
    // union was never initialized, with BAD_OPERATION.
    com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimCacheUsageRecHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimCacheUsageRecHelper.type ();
  }

}
