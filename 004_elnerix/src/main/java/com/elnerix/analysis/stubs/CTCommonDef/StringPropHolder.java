/*
 * Boxes a String array for CORBA out and inout use, with reading, writing and the TypeCode taken
 * from StringPropHelper.
 */
package com.elnerix.analysis.stubs.CTCommonDef;

public final class StringPropHolder implements org.omg.CORBA.portable.Streamable
{
  public String value[] = null;

  public StringPropHolder ()
  {
  }

  public StringPropHolder (String[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnerix.analysis.stubs.CTCommonDef.StringPropHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.CTCommonDef.StringPropHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    // StringListHolder holds the same Java type, but this TypeCode comes from StringPropHelper
    // instead.
    return com.elnerix.analysis.stubs.CTCommonDef.StringPropHelper.type ();
  }

}
