/*
 * Holds a single CounterA0, null until it is set by the constructor or by _read, and streams it
 * through CounterA0Helper for reading, writing and its type code.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage;

public final class CounterA0Holder
implements org.omg.CORBA.portable.Streamable
{
  public CounterA0 value = null;

  public CounterA0Holder ()
  {
  }

  public CounterA0Holder (CounterA0 initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = CounterA0Helper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    CounterA0Helper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return CounterA0Helper.type ();
  }

}
