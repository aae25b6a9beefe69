/*
 * Carries an array of InstrCacheUsageRec values through CORBA out and inout parameters as a
 * Streamable. _read, _write and _type pass all encoding to InstrCacheUsageRecListHelper, so the
 * array's wire layout is set there, not here.
 */
package com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage;

public final class InstrCacheUsageRecListHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Starts as null; the one-argument constructor stores the caller's array itself, not a copy.
   */
  public com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.InstrCacheUsageRec value[] = null;

  public InstrCacheUsageRecListHolder ()
  {
  }

  public InstrCacheUsageRecListHolder (com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.InstrCacheUsageRec[] initialValue)
  {
    value = initialValue;
  }

  /**
   * Replaces value with a new array decoded from the stream; the previous array is dropped, not
   * updated in place.
   */
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.InstrCacheUsageRecListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.InstrCacheUsageRecListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.InstrCacheUsageRecListHelper.type ();
  }

}
