/*
 * Streamable holder for one MemoryRecord; _read, _write and _type all delegate to
 * MemoryRecordHelper.
 */
package com.elnerix.analysis.stubs.IDBDef;

public final class MemoryRecordHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Starts null, and a _write at that point passes null to MemoryRecordHelper.write, which
     * dereferences its fields.
     */
    public com.elnerix.analysis.stubs.IDBDef.MemoryRecord value = null;

    public MemoryRecordHolder() {
    }

    public MemoryRecordHolder(com.elnerix.analysis.stubs.IDBDef.MemoryRecord initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = com.elnerix.analysis.stubs.IDBDef.MemoryRecordHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        com.elnerix.analysis.stubs.IDBDef.MemoryRecordHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return com.elnerix.analysis.stubs.IDBDef.MemoryRecordHelper.type();
    }
}
