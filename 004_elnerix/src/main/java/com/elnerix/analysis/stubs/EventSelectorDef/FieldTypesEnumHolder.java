/*
 * Boxes one FieldTypesEnum as a Streamable for out and inout CORBA arguments, with
 * FieldTypesEnumHelper doing all encoding and supplying the type code.
 */
package com.elnerix.analysis.stubs.EventSelectorDef;

/**
 * CORBA holder for a {@link FieldTypesEnum} value.
 */
public final class FieldTypesEnumHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Stays null until it is set by the constructor, by direct assignment, or by _read.
   */
  public com.elnerix.analysis.stubs.EventSelectorDef.FieldTypesEnum value = null;

  public FieldTypesEnumHolder ()
  {
  }

  public FieldTypesEnumHolder (com.elnerix.analysis.stubs.EventSelectorDef.FieldTypesEnum initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnerix.analysis.stubs.EventSelectorDef.FieldTypesEnumHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.EventSelectorDef.FieldTypesEnumHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.EventSelectorDef.FieldTypesEnumHelper.type ();
  }

}
