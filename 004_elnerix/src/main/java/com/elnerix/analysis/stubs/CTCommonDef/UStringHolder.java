/*
 * Boxes a byte array for CORBA out and inout use, handing decoding, encoding and TypeCode lookup
 * to UStringHelper.
 */
package com.elnerix.analysis.stubs.CTCommonDef;

public final class UStringHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until assigned; the constructor stores the caller's array without copying it.
   */
  public byte value[] = null;

  public UStringHolder ()
  {
  }

  public UStringHolder (byte[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnerix.analysis.stubs.CTCommonDef.UStringHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.CTCommonDef.UStringHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.CTCommonDef.UStringHelper.type ();
  }

}
