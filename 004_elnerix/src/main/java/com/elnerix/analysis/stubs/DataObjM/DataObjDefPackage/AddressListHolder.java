/*
 * Holds an array of byte arrays for streaming, with AddressListHelper doing all marshaling and
 * type lookup. value starts as null, so a _write before any assignment hands null to the helper.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public final class AddressListHolder implements org.omg.CORBA.portable.Streamable
{
  public byte value[][] = null;

  public AddressListHolder ()
  {
  }

  public AddressListHolder (byte[][] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = AddressListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    AddressListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return AddressListHelper.type ();
  }

}
