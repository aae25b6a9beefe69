/*
 * Holds one TracePoint_ConfigDef reference so it can travel as an out or inout CORBA argument.
 * _read replaces value with what TracePoint_ConfigDefHelper unmarshals and _write sends the
 * current value. A holder made with the no-argument constructor starts with value null.
 */
package com.elnerix.analysis.stubs.TracePoint_ConfigM;

public final class TracePoint_ConfigDefHolder implements org.omg.CORBA.portable.Streamable
{
  public com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDef value = null;

  public TracePoint_ConfigDefHolder ()
  {
  }

  public TracePoint_ConfigDefHolder (com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDef initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDefHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDefHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDefHelper.type ();
  }

}
