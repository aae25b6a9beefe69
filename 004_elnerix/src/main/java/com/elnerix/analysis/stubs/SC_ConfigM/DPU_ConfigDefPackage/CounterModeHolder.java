/*
 * Holds one CounterMode in a public field, null by default, and forwards reading, writing and type
 * lookup to CounterModeHelper.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage;

public final class CounterModeHolder
implements org.omg.CORBA.portable.Streamable
{
  public CounterMode value = null;

  public CounterModeHolder ()
  {
  }

  public CounterModeHolder (CounterMode initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = CounterModeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    CounterModeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return CounterModeHelper.type ();
  }

}
