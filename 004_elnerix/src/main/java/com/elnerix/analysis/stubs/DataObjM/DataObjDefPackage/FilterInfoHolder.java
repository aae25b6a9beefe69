/*
 * Carries a single FilterInfo through a Streamable interface, and FilterInfoHelper performs the
 * reads, writes and type code lookup. _read overwrites any previously held reference.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public final class FilterInfoHolder implements org.omg.CORBA.portable.Streamable
{
  public FilterInfo value = null;

  public FilterInfoHolder ()
  {
  }

  public FilterInfoHolder (FilterInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = FilterInfoHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    FilterInfoHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return FilterInfoHelper.type ();
  }

}
