/*
 * Carries a VTB collection configuration reference for out and inout parameters, and it reads,
 * writes and reports the type only through SC_VTB_Collection_ConfigDefHelper.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

public final class SC_VTB_Collection_ConfigDefHolder implements org.omg.CORBA.portable.Streamable
{
  public SC_VTB_Collection_ConfigDef value = null;

  public SC_VTB_Collection_ConfigDefHolder ()
  {
  }

  public SC_VTB_Collection_ConfigDefHolder (SC_VTB_Collection_ConfigDef initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // This replaces the held value with the reference read from the stream, which may be null.
    value = SC_VTB_Collection_ConfigDefHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    SC_VTB_Collection_ConfigDefHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return SC_VTB_Collection_ConfigDefHelper.type ();
  }

}
