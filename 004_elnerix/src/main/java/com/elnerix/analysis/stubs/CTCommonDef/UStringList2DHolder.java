/*
 * Boxes a three-level byte array, a table of byte-array entries, for CORBA out and inout use, with
 * all marshalling passed to UStringList2DHelper.
 */
package com.elnerix.analysis.stubs.CTCommonDef;

public final class UStringList2DHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until assigned; _read replaces the whole outer array.
   */
  public byte value[][][] = null;

  public UStringList2DHolder ()
  {
  }

  public UStringList2DHolder (byte[][][] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnerix.analysis.stubs.CTCommonDef.UStringList2DHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.CTCommonDef.UStringList2DHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.CTCommonDef.UStringList2DHelper.type ();
  }

}
