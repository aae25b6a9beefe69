/*
 * Wraps a byte array in a mutable Streamable box whose reading, writing and type code all go
 * through AddressHelper. _read replaces the value field with a new reference instead of filling
 * the old array.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public final class AddressHolder implements org.omg.CORBA.portable.Streamable
{
  public byte value[] = null;

  public AddressHolder ()
  {
  }

  public AddressHolder (byte[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = AddressHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    AddressHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return AddressHelper.type ();
  }

}
