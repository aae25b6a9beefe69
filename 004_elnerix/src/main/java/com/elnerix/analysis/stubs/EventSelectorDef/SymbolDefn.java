package com.elnerix.analysis.stubs.EventSelectorDef;

/**
 * An <code>SymbolDefn</code> is a structure defining a general symbol.
 * The symbol is identified by the source handle/ID to event type mapping.
 */
public final class SymbolDefn implements org.omg.CORBA.portable.IDLEntity
{
    
    /**
     * Source handle or ID.
     */
    public short sourceHandle = (short)0;
    
    /**
     * The event type on the given source handle/ID.
     */
    public short eventType = (short)0;
    
    /**
     * A single attribute field in event.
     */
    public SymbolDefnField field = null;

    /**
     * Defaults are zero for both shorts and null for field.
     */
    public SymbolDefn ()
    {
    } // ctor

    /**
     * Keeps the given SymbolDefnField reference rather than a copy, so later edits to it show
     * through.
     */
    public SymbolDefn (short _sourceHandle, short _eventType, SymbolDefnField _field)
    {
        sourceHandle = _sourceHandle;
        eventType = _eventType;
        field = _field;
    } // ctor

} // class SymbolDefn
