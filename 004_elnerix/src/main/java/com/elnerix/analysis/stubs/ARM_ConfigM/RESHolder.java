/*
 * Wraps one RES so it can be passed where a Streamable is expected, with _read, _write and _type
 * all delegating to RESHelper; value is null until a constructor argument or _read supplies one.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;


public final class RESHolder
        implements org.omg.CORBA.portable.Streamable
{
  public com.elnerix.analysis.stubs.ARM_ConfigM.RES value = null;

  public RESHolder ()
  {
  }

  public RESHolder (com.elnerix.analysis.stubs.ARM_ConfigM.RES initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnerix.analysis.stubs.ARM_ConfigM.RESHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.ARM_ConfigM.RESHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.ARM_ConfigM.RESHelper.type ();
  }

}
