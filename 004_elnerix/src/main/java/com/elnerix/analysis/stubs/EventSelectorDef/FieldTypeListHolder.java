/*
 * Boxes an array of FieldDefn as a Streamable so it can be passed as an out or inout CORBA
 * argument, with FieldTypeListHelper doing the encoding and supplying the type code.
 */
package com.elnerix.analysis.stubs.EventSelectorDef;

/**
 * CORBA holder for an array of {@link FieldDefn} values.
 */
public final class FieldTypeListHolder implements org.omg.CORBA.portable.Streamable
{
  public com.elnerix.analysis.stubs.EventSelectorDef.FieldDefn value[] = null;

  public FieldTypeListHolder ()
  {
  }

  public FieldTypeListHolder (com.elnerix.analysis.stubs.EventSelectorDef.FieldDefn[] initialValue)
  {
    // Stores the caller's array reference itself, not a copy of it.
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnerix.analysis.stubs.EventSelectorDef.FieldTypeListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.EventSelectorDef.FieldTypeListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.EventSelectorDef.FieldTypeListHelper.type ();
  }

}
