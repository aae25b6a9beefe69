/*
 * Keeps one Counter in a public field, null by default, and streams it by forwarding _read, _write
 * and _type to CounterHelper.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage;

public final class CounterHolder
implements org.omg.CORBA.portable.Streamable
{
  public Counter value = null;

  public CounterHolder ()
  {
  }

  public CounterHolder (Counter initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = CounterHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    CounterHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return CounterHelper.type ();
  }

}
