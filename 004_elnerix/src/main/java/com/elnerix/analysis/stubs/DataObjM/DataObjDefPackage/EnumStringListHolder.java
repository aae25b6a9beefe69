/*
 * Holds a String array for streaming, with EnumStringListHelper handling marshaling and the type
 * code. value stays null until it is assigned or filled by _read.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public final class EnumStringListHolder implements org.omg.CORBA.portable.Streamable
{
  public String value[] = null;

  public EnumStringListHolder ()
  {
  }

  public EnumStringListHolder (String[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = EnumStringListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    EnumStringListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return EnumStringListHelper.type ();
  }

}
