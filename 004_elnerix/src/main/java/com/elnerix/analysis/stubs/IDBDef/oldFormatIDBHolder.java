/*
 * Streamable holder for an oldFormatIDB exception; _read, _write and _type all delegate to
 * oldFormatIDBHelper.
 */
package com.elnerix.analysis.stubs.IDBDef;

public final class oldFormatIDBHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Starts null until a constructor argument or a _read call supplies an exception object.
     */
    public com.elnerix.analysis.stubs.IDBDef.oldFormatIDB value = null;

    public oldFormatIDBHolder() {
    }

    public oldFormatIDBHolder(com.elnerix.analysis.stubs.IDBDef.oldFormatIDB initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = com.elnerix.analysis.stubs.IDBDef.oldFormatIDBHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        com.elnerix.analysis.stubs.IDBDef.oldFormatIDBHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return com.elnerix.analysis.stubs.IDBDef.oldFormatIDBHelper.type();
    }
}
