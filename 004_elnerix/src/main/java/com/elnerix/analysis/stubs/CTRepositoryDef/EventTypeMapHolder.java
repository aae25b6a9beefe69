/*
 * Mutable container for a single EventTypeMap, used to pass it as an out or inout argument; _read,
 * _write and _type forward to EventTypeMapHelper.
 */
package com.elnerix.analysis.stubs.CTRepositoryDef;

public final class EventTypeMapHolder
        implements org.omg.CORBA.portable.Streamable
{
  public EventTypeMap value = null;

  public EventTypeMapHolder ()
  {
  }

  public EventTypeMapHolder (EventTypeMap initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = EventTypeMapHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    EventTypeMapHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return EventTypeMapHelper.type ();
  }

}
