/*
 * Wraps one CounterB0, null by default, so it can be streamed; each Streamable method simply
 * forwards to CounterB0Helper.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage;

public final class CounterB0Holder
implements org.omg.CORBA.portable.Streamable
{
  public CounterB0 value = null;

  public CounterB0Holder ()
  {
  }

  public CounterB0Holder (CounterB0 initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = CounterB0Helper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    CounterB0Helper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return CounterB0Helper.type ();
  }

}
