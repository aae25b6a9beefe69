/*
 * Carries one TracePointDef reference in a mutable holder so it can serve as an out or inout
 * argument; _read, _write and _type all delegate to TracePointDefHelper, and value stays null
 * until it is set or read.
 */
package com.elnerix.analysis.stubs.TracePoint_ConfigM;

public final class TracePointDefHolder implements org.omg.CORBA.portable.Streamable
{
  public com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDef value = null;

  public TracePointDefHolder ()
  {
  }

  public TracePointDefHolder (com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDef initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefHelper.type ();
  }

}
