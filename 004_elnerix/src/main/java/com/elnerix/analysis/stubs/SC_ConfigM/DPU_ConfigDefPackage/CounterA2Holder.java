/*
 * Carries one CounterA2, null until assigned, and lets CounterA2Helper do the reading, writing and
 * type lookup for it.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage;

public final class CounterA2Holder
implements org.omg.CORBA.portable.Streamable
{
  public CounterA2 value = null;

  public CounterA2Holder ()
  {
  }

  public CounterA2Holder (CounterA2 initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = CounterA2Helper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    CounterA2Helper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return CounterA2Helper.type ();
  }

}
