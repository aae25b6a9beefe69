/*
 * Holds one PrivModeEnum for out and inout parameters. Reading, writing and the TypeCode are
 * passed through to PrivModeEnumHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage;

public final class PrivModeEnumHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until a constructor or _read assigns it.
   */
  public com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.PrivModeEnum value = null;

  public PrivModeEnumHolder ()
  {
  }

  public PrivModeEnumHolder (com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.PrivModeEnum initialValue)
  {
    value = initialValue;
  }

  /**
   * Replaces value with the instance that PrivModeEnumHelper.read returns.
   */
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.PrivModeEnumHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.PrivModeEnumHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.PrivModeEnumHelper.type ();
  }

}
