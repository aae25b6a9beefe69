/*
 * Holder for a byte array value; reading, writing and the TypeCode all go through AddressHelper,
 * and _read assigns a new array to value.
 */
package com.elnerix.analysis.stubs.MCU_ConfigM;

public final class AddressHolder implements org.omg.CORBA.portable.Streamable
{
  public byte[] value = null;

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
