/*
 * Carries one AluAguStatEnum through out and inout parameters. Marshalling and the TypeCode are
 * supplied by AluAguStatEnumHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage;

public final class AluAguStatEnumHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until it is set by the constructor or by _read.
   */
  public com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.AluAguStatEnum value = null;

  public AluAguStatEnumHolder ()
  {
  }

  public AluAguStatEnumHolder (com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.AluAguStatEnum initialValue)
  {
    value = initialValue;
  }

  /**
   * Replaces value with whatever instance AluAguStatEnumHelper.read returns from the stream.
   */
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.AluAguStatEnumHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.AluAguStatEnumHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.AluAguStatEnumHelper.type ();
  }

}
