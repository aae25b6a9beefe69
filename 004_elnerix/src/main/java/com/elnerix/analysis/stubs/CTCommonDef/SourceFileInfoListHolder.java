/*
 * Boxes a SourceFileInfo array for CORBA out and inout use, with decoding, encoding and the
 * TypeCode supplied by SourceFileInfoListHelper.
 */
package com.elnerix.analysis.stubs.CTCommonDef;

public final class SourceFileInfoListHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until it is assigned directly, through the constructor or through _read.
   */
  public com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo value[] = null;

  public SourceFileInfoListHolder ()
  {
  }

  public SourceFileInfoListHolder (com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo[] initialValue)
  {
    // Stores the given array reference without copying it.
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Assigns the array returned by the helper in place of the old one.
    value = com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfoListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfoListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfoListHelper.type ();
  }

}
