/*
 * Holds a Probe_ConfigDef reference as a Streamable; _read, _write and _type forward to
 * Probe_ConfigDefHelper, and value is null until assigned.
 */
package com.elnerix.analysis.stubs.ConfigM;

public final class Probe_ConfigDefHolder
  implements org.omg.CORBA.portable.Streamable
{
  public Probe_ConfigDef value = null;

  public Probe_ConfigDefHolder ()
  {
  }

  public Probe_ConfigDefHolder (Probe_ConfigDef initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = Probe_ConfigDefHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    Probe_ConfigDefHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return Probe_ConfigDefHelper.type ();
  }

}
