/*
 * Carries a single BitMaskEnumInfoS through a Streamable interface, delegating marshaling and type
 * code lookup to BitMaskEnumInfoSHelper. A successful _read replaces value with a newly read
 * instance.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public final class BitMaskEnumInfoSHolder implements org.omg.CORBA.portable.Streamable
{
  public BitMaskEnumInfoS value = null;

  public BitMaskEnumInfoSHolder ()
  {
  }

  public BitMaskEnumInfoSHolder (BitMaskEnumInfoS initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = BitMaskEnumInfoSHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    BitMaskEnumInfoSHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return BitMaskEnumInfoSHelper.type ();
  }

}
