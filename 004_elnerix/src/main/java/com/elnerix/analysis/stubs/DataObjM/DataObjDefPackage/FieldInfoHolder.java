/*
 * Carries one FieldInfo union as a Streamable and hands all encoding, decoding and type code work
 * to FieldInfoHelper. The union's discriminator travels with it.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public final class FieldInfoHolder implements org.omg.CORBA.portable.Streamable
{
  public FieldInfo value = null;

  public FieldInfoHolder ()
  {
  }

  public FieldInfoHolder (FieldInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = FieldInfoHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    FieldInfoHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return FieldInfoHelper.type ();
  }

}
