/*
 * Mutable container for an EventTypeMap array, used to pass a list of event types as an out or
 * inout argument. Reading, writing and the TypeCode all come from EventTypeListHelper, the same
 * helper the POA uses to send event type lists.
 */
package com.elnerix.analysis.stubs.CTRepositoryDef;

final public class EventTypeListHolder
    implements org.omg.CORBA.portable.Streamable
{
    public EventTypeMap[] value = null;

    public EventTypeListHolder ()
    {
    }

    public EventTypeListHolder (EventTypeMap[] initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = EventTypeListHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        EventTypeListHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return EventTypeListHelper.type ();
    }

}
