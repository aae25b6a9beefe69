/*
 * Holds a short array as a CORBA Streamable for out and inout parameters. _read replaces the array
 * with SourceHandleListHelper's decoding, _write encodes the current one, and _type returns that
 * helper's TypeCode.
 */
package com.elnerix.analysis.stubs.TraceDataMgrModule;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SourceHandleListHolder implements Streamable
{
  public short value[] = null;

  public SourceHandleListHolder ()
  {
  }

  public SourceHandleListHolder (short[] initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = SourceHandleListHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    SourceHandleListHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return SourceHandleListHelper.type ();
  }

}
