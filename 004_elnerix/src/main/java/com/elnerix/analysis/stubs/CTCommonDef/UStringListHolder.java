/*
 * Boxes an array of byte arrays for CORBA out and inout use, with reading, writing and the
 * TypeCode taken from UStringListHelper.
 */
package com.elnerix.analysis.stubs.CTCommonDef;

public final class UStringListHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until assigned; the constructor keeps the caller's reference as given.
   */
  public byte value[][] = null;

  public UStringListHolder ()
  {
  }

  public UStringListHolder (byte[][] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnerix.analysis.stubs.CTCommonDef.UStringListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.CTCommonDef.UStringListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.CTCommonDef.UStringListHelper.type ();
  }

}
