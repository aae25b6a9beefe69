/*
 * Carries a byte-array Address value in and out of stream calls: _read replaces value with what
 * AddressHelper decodes, _write encodes the current value, and _type reports AddressHelper's type
 * code.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;


public final class AddressHolder
        implements org.omg.CORBA.portable.Streamable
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
    value = com.elnerix.analysis.stubs.ARM_ConfigM.AddressHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.ARM_ConfigM.AddressHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.ARM_ConfigM.AddressHelper.type ();
  }

}
