/*
 * A mutable box that lets a TracepointType serve as an out or inout parameter; reading, writing
 * and the type code are all handed to TracepointTypeHelper.
 */
package com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage;

public final class TracepointTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public TracepointType value = null;

  public TracepointTypeHolder ()
  {
  }

  public TracepointTypeHolder (TracepointType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = TracepointTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    TracepointTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return TracepointTypeHelper.type ();
  }

}
