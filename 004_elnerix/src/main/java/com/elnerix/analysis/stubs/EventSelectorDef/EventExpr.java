package com.elnerix.analysis.stubs.EventSelectorDef;

/**
 * An <code>EventExpr</code> represents a typed event as its numeric message ID
 * together with the {@link SymbolDefnField} attribute fields of its data.
 */
public final class EventExpr implements org.omg.CORBA.portable.IDLEntity
{
    
    /**
     * The numeric message ID.
     */
    public short eventType = (short)0;
    
    /**
     * An array of the individual attribute fields of event's data.
     */
    public SymbolDefnField fields[] = null;

    /**
     * Leaves fields null, so callers that walk the array must assign one first.
     */
    public EventExpr ()
    {
    } // ctor

    /**
     * Stores the array reference as given, so later changes to it show through here.
     */
    public EventExpr (short _eventType, SymbolDefnField[] _fields)
    {
        eventType = _eventType;
        fields = _fields;
    } // ctor

} // class EventExpr
