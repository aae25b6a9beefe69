/*
 * Mutable holder for passing a trace configuration reference as an out or inout parameter; value
 * starts null, and reading, writing and the TypeCode all go through SLI_Trace_ConfigDefHelper.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM;

public final class SLI_Trace_ConfigDefHolder implements org.omg.CORBA.portable.Streamable
{
  public SLI_Trace_ConfigDef value = null;

  public SLI_Trace_ConfigDefHolder ()
  {
  }

  public SLI_Trace_ConfigDefHolder (SLI_Trace_ConfigDef initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = SLI_Trace_ConfigDefHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    SLI_Trace_ConfigDefHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return SLI_Trace_ConfigDefHelper.type ();
  }

}
