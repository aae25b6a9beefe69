/*
 * Plain data record that pairs an event type's name with its short handle and an int of flag bits.
 * The no-argument constructor leaves the name null and both numbers zero.
 */
package com.elnerix.analysis.stubs.CTRepositoryDef;

final public class EventTypeMap implements org.omg.CORBA.portable.IDLEntity
{
    public String eventTypeName = null;

    public short eventTypeHandle = (short)0;

    public int eventTypeFlags = (int)0;

    public EventTypeMap ()
    {
    } // ctor

    public EventTypeMap (String _eventTypeName, short _eventTypeHandle, int _eventTypeFlags)
    {
        eventTypeName = _eventTypeName;
        eventTypeHandle = _eventTypeHandle;
        eventTypeFlags = _eventTypeFlags;
    } // ctor

} // class EventTypeMap
