/*
 * Holds one CounterB1 in a public field, starting null, and hands reading, writing and its type
 * code to CounterB1Helper.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage;

public final class CounterB1Holder
implements org.omg.CORBA.portable.Streamable
{
  public CounterB1 value = null;

  public CounterB1Holder ()
  {
  }

  public CounterB1Holder (CounterB1 initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = CounterB1Helper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    CounterB1Helper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return CounterB1Helper.type ();
  }

}
