/*
 * Lets a single Mapping struct travel as an out or inout parameter. _read builds a fresh Mapping
 * through MappingHelper and replaces value, while _write encodes whatever value currently holds,
 * null included.
 */
package com.elnerix.analysis.stubs.TraceDataMgrModule;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class MappingHolder implements Streamable
{
  public Mapping value = null;

  public MappingHolder ()
  {
  }

  public MappingHolder (Mapping initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = MappingHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    MappingHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return MappingHelper.type ();
  }

}
