/*
 * Boxes one EventExpr as a Streamable so it can travel as an out or inout CORBA argument, with
 * EventExprHelper doing the encoding and supplying the type code.
 */
package com.elnerix.analysis.stubs.EventSelectorDef;

/**
 * CORBA holder for an {@link EventExpr} value.
 */
public final class EventExprHolder implements org.omg.CORBA.portable.Streamable
{
  public com.elnerix.analysis.stubs.EventSelectorDef.EventExpr value = null;

  public EventExprHolder ()
  {
  }

  public EventExprHolder (com.elnerix.analysis.stubs.EventSelectorDef.EventExpr initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Discards the current value and stores the EventExpr newly decoded from the stream.
    value = com.elnerix.analysis.stubs.EventSelectorDef.EventExprHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.EventSelectorDef.EventExprHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.EventSelectorDef.EventExprHelper.type ();
  }

}
