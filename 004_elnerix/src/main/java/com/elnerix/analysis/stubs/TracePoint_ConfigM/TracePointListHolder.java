/*
 * Wraps an array of TracePointDef references so a sequence can be passed as an out or inout
 * argument; reading, writing and the TypeCode all go through TracePointListHelper, and value stays
 * null until it is set or read.
 */
package com.elnerix.analysis.stubs.TracePoint_ConfigM;

public final class TracePointListHolder implements org.omg.CORBA.portable.Streamable
{
  public com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDef value[] = null;

  public TracePointListHolder ()
  {
  }

  public TracePointListHolder (com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDef[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointListHelper.type ();
  }

}
