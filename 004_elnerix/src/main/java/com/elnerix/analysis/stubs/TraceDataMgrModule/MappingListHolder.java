/*
 * Lets a Mapping array travel as an out or inout parameter. MappingListHelper does all encoding,
 * decoding and TypeCode work, and the array reference is stored as given, not copied.
 */
package com.elnerix.analysis.stubs.TraceDataMgrModule;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class MappingListHolder implements Streamable
{
  public Mapping value[] = null;

  public MappingListHolder ()
  {
  }

  public MappingListHolder (Mapping[] initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = MappingListHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    MappingListHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return MappingListHelper.type ();
  }

}
