/*
 * Plain, public and mutable record of an event: a short ID, a name and an array of FieldDefn
 * entries.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM.UDE_ConfigDefPackage;

public final class UDEvent implements org.omg.CORBA.portable.IDLEntity {
    public short ID = (short) 0;
    public String Name = null;
    public com.elnerix.analysis.stubs.EventSelectorDef.FieldDefn[] fields = null;

    public UDEvent() {
    }

    public UDEvent(final short _ID, final String _Name, final com.elnerix.analysis.stubs.EventSelectorDef.FieldDefn[] _fields) {
        ID = _ID;
        Name = _Name;
        // Keeps the caller's array reference rather than a copy.
        fields = _fields;
    }
}
