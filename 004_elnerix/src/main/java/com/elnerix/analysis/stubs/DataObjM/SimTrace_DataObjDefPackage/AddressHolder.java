/*
 * Holds a byte array typed as Address so it can be passed as an out or inout parameter. Reading,
 * writing and the TypeCode are all delegated to SimTrace_DataObjDefPackage.AddressHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage;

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

  /**
   * Replaces value with the array returned by AddressHelper.read; the earlier array is not reused.
   */
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.AddressHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.AddressHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.AddressHelper.type ();
  }

}
