/*
 * Boxes a two-dimensional String array for CORBA out and inout use, with each stream and TypeCode
 * call passed to StringList2DHelper.
 */
package com.elnerix.analysis.stubs.CTCommonDef;

public final class StringList2DHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until assigned; the constructor keeps the caller's reference without copying it.
   */
  public String value[][] = null;

  public StringList2DHolder ()
  {
  }

  public StringList2DHolder (String[][] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces the whole outer array with the decoded one.
    value = com.elnerix.analysis.stubs.CTCommonDef.StringList2DHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.CTCommonDef.StringList2DHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.CTCommonDef.StringList2DHelper.type ();
  }

}
