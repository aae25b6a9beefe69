/*
 * Streamable holder for one OffsetLocationRec; _read replaces value with what
 * OffsetLocationRecHelper reads, and _write and _type also delegate to that helper.
 */
package com.elnerix.analysis.stubs.IDBDef;

public final class OffsetLocationRecHolder implements org.omg.CORBA.portable.Streamable {
    public com.elnerix.analysis.stubs.IDBDef.OffsetLocationRec value = null;

    public OffsetLocationRecHolder() {
    }

    /**
     * Keeps the given reference as is; value starts null when the no-argument constructor is used.
     */
    public OffsetLocationRecHolder(com.elnerix.analysis.stubs.IDBDef.OffsetLocationRec initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = com.elnerix.analysis.stubs.IDBDef.OffsetLocationRecHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        com.elnerix.analysis.stubs.IDBDef.OffsetLocationRecHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return com.elnerix.analysis.stubs.IDBDef.OffsetLocationRecHelper.type();
    }
}
