/*
 * Holds an error for out and inout parameters and hands reading, writing and its type code to
 * errorHelper; value starts as null.
 */
package com.elnerix.analysis.stubs.ViewGenDef;

public final class errorHolder implements org.omg.CORBA.portable.Streamable
{
  public error value = null;

  public errorHolder ()
  {
  }

  public errorHolder (error initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = errorHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    errorHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return errorHelper.type ();
  }

}
