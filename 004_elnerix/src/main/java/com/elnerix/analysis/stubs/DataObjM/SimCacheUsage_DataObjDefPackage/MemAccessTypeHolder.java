/*
 * Wraps one MemAccessType so CORBA out and inout parameters can return it; _read, _write and _type
 * pass straight to MemAccessTypeHelper, which owns the encoding.
 */
package com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage;

public final class MemAccessTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.MemAccessType value = null;

  public MemAccessTypeHolder ()
  {
  }

  public MemAccessTypeHolder (com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.MemAccessType initialValue)
  {
    value = initialValue;
  }

  /**
   * Overwrites value with the instance decoded from the stream, discarding whatever the holder
   * held before.
   */
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.MemAccessTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.MemAccessTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.MemAccessTypeHelper.type ();
  }

}
