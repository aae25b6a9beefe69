/*
 * Wraps one CounterModeExt, null until assigned, in a public field so it can travel as a
 * Streamable; all streaming and the type code go through CounterModeExtHelper.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage;

public final class CounterModeExtHolder
implements org.omg.CORBA.portable.Streamable
{
  public CounterModeExt value = null;

  public CounterModeExtHolder ()
  {
  }

  public CounterModeExtHolder (CounterModeExt initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = CounterModeExtHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    CounterModeExtHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return CounterModeExtHelper.type ();
  }

}
