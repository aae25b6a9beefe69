/*
 * Holds an array of FilterInfo values for streaming, delegating every read, write and type code
 * request to FilterInfoListHelper. value starts as null until it is assigned.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public final class FilterInfoListHolder implements org.omg.CORBA.portable.Streamable
{
  public FilterInfo value[] = null;

  public FilterInfoListHolder ()
  {
  }

  public FilterInfoListHolder (FilterInfo[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = FilterInfoListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    FilterInfoListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return FilterInfoListHelper.type ();
  }

}
