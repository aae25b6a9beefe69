/*
 * Boxes one FieldDefn as a Streamable for out and inout CORBA arguments; FieldDefnHelper does the
 * reading and writing and supplies the struct TypeCode.
 */
package com.elnerix.analysis.stubs.EventSelectorDef;

/**
 * CORBA holder for a {@link FieldDefn} value.
 */
public final class FieldDefnHolder implements org.omg.CORBA.portable.Streamable
{
  public com.elnerix.analysis.stubs.EventSelectorDef.FieldDefn value = null;

  public FieldDefnHolder ()
  {
  }

  public FieldDefnHolder (com.elnerix.analysis.stubs.EventSelectorDef.FieldDefn initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces any earlier value with a new FieldDefn decoded from the stream.
    value = com.elnerix.analysis.stubs.EventSelectorDef.FieldDefnHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.EventSelectorDef.FieldDefnHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.EventSelectorDef.FieldDefnHelper.type ();
  }

}
