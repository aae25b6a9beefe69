/*
 * Wraps one DataGroupEnum in a mutable Streamable box so a CORBA call can pass it as an out or
 * inout argument, with DataGroupEnumHelper doing all encoding and supplying the type code.
 */
package com.elnerix.analysis.stubs.EventSelectorDef;

/**
 * CORBA holder for a {@link DataGroupEnum} value.
 */
public final class DataGroupEnumHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Stays null until it is set by the constructor, by direct assignment, or by _read.
   */
  public com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnum value = null;

  public DataGroupEnumHolder ()
  {
  }

  public DataGroupEnumHolder (com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnum initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnumHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnumHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnumHelper.type ();
  }

}
