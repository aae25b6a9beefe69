/*
 * Carries a single CounterB2, null until set, and routes _read, _write and _type through
 * CounterB2Helper.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage;

public final class CounterB2Holder
implements org.omg.CORBA.portable.Streamable
{
  public CounterB2 value = null;

  public CounterB2Holder ()
  {
  }

  public CounterB2Holder (CounterB2 initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = CounterB2Helper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    CounterB2Helper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return CounterB2Helper.type ();
  }

}
