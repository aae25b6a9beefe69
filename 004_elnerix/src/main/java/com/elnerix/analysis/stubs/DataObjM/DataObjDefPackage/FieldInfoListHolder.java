/*
 * Holds an array of FieldInfo unions for streaming. FieldInfoListHelper does all marshaling and
 * type code lookup, and _read replaces value with the helper's result.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public final class FieldInfoListHolder implements org.omg.CORBA.portable.Streamable
{
  public FieldInfo value[] = null;

  public FieldInfoListHolder ()
  {
  }

  public FieldInfoListHolder (FieldInfo[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = FieldInfoListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    FieldInfoListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return FieldInfoListHelper.type ();
  }

}
