/*
 * Keeps one CounterA1 in a public field, null by default, and delegates _read, _write and _type to
 * CounterA1Helper so the value can be streamed.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage;

public final class CounterA1Holder
implements org.omg.CORBA.portable.Streamable
{
  public CounterA1 value = null;

  public CounterA1Holder ()
  {
  }

  public CounterA1Holder (CounterA1 initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = CounterA1Helper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    CounterA1Helper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return CounterA1Helper.type ();
  }

}
