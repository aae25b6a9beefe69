/*
 * Holds an array of FindInfo values for streaming, and FindInfoListHelper does all marshaling and
 * type code lookup. _read replaces value with the newly decoded array.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public final class FindInfoListHolder implements org.omg.CORBA.portable.Streamable
{
  public FindInfo value[] = null;

  public FindInfoListHolder ()
  {
  }

  public FindInfoListHolder (FindInfo[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = FindInfoListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    FindInfoListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return FindInfoListHelper.type ();
  }

}
