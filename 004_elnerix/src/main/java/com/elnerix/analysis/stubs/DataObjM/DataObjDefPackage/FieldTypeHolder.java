/*
 * Carries one FieldType value as a Streamable, with FieldTypeHelper doing encoding, decoding and
 * type code lookup. value is null until assigned or read.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public final class FieldTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public FieldType value = null;

  public FieldTypeHolder ()
  {
  }

  public FieldTypeHolder (FieldType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = FieldTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    FieldTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return FieldTypeHelper.type ();
  }

}
