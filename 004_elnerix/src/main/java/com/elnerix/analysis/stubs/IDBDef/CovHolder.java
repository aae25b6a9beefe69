/*
 * Wraps one Cov reference for out and inout parameters, streaming it through CovHelper's read,
 * write and type.
 */
package com.elnerix.analysis.stubs.IDBDef;

public final class CovHolder implements org.omg.CORBA.portable.Streamable
{
  public Cov value = null;

  public CovHolder ()
  {
  }

  public CovHolder (Cov initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = CovHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    CovHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return CovHelper.type ();
  }

}
