/*
 * Holds a String array as a CORBA Streamable for out and inout parameters. Every stream and
 * TypeCode operation is delegated to StringsArrayHelper, and the array reference is kept without
 * copying.
 */
package com.elnerix.analysis.stubs.TraceDataMgrModule;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class StringsArrayHolder implements Streamable
{
  public String value[] = null;

  public StringsArrayHolder ()
  {
  }

  public StringsArrayHolder (String[] initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = StringsArrayHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    StringsArrayHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return StringsArrayHelper.type ();
  }

}
