/*
 * Boxes one SourceFileInfo struct for CORBA out and inout use, delegating every stream and
 * TypeCode operation to SourceFileInfoHelper.
 */
package com.elnerix.analysis.stubs.CTCommonDef;

public final class SourceFileInfoHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null by default; _write with a null value throws NullPointerException, because the helper
   * reads value.sourceFile first.
   */
  public com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo value = null;

  public SourceFileInfoHolder ()
  {
  }

  public SourceFileInfoHolder (com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces the reference with a newly built struct.
    value = com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfoHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfoHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfoHelper.type ();
  }

}
