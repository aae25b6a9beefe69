/*
 * Streamable holder for a MemoryRecord array; _read replaces value with the array that
 * MemoryRecordListHelper reads, and _write and _type delegate to that same helper.
 */
package com.elnerix.analysis.stubs.IDBDef;

public final class MemoryRecordListHolder implements org.omg.CORBA.portable.Streamable {
    public com.elnerix.analysis.stubs.IDBDef.MemoryRecord value[] = null;

    public MemoryRecordListHolder() {
    }

    /**
     * Keeps the caller's array reference itself, so later changes to that array show through
     * value.
     */
    public MemoryRecordListHolder(com.elnerix.analysis.stubs.IDBDef.MemoryRecord[] initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = com.elnerix.analysis.stubs.IDBDef.MemoryRecordListHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        com.elnerix.analysis.stubs.IDBDef.MemoryRecordListHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return com.elnerix.analysis.stubs.IDBDef.MemoryRecordListHelper.type();
    }
}
