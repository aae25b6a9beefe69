/*
 * Holder for an Address value held as a byte array, used for out and inout parameters; reading,
 * writing and the type code all go through AddressHelper.
 */
package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM;

public final class AddressHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Starts as null until set by the constructor or _read.
   */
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
    value = com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.AddressHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.AddressHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.AddressHelper.type ();
  }

}
