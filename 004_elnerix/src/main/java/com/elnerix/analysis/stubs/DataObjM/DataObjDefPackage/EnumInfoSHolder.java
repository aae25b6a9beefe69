/*
 * Carries one EnumInfoS through a Streamable interface, and EnumInfoSHelper handles its encoding,
 * decoding and type code. value is null until assigned or read.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public final class EnumInfoSHolder implements org.omg.CORBA.portable.Streamable
{
  public EnumInfoS value = null;

  public EnumInfoSHolder ()
  {
  }

  public EnumInfoSHolder (EnumInfoS initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = EnumInfoSHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    EnumInfoSHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return EnumInfoSHelper.type ();
  }

}
