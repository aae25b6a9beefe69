/*
 * Streamable holder for a newFormatIDB exception; _read, _write and _type all delegate to
 * newFormatIDBHelper.
 */
package com.elnerix.analysis.stubs.IDBDef;

public final class newFormatIDBHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Starts null until a constructor argument or a _read call supplies an exception object.
     */
    public com.elnerix.analysis.stubs.IDBDef.newFormatIDB value = null;

    public newFormatIDBHolder() {
    }

    public newFormatIDBHolder(com.elnerix.analysis.stubs.IDBDef.newFormatIDB initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = com.elnerix.analysis.stubs.IDBDef.newFormatIDBHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        com.elnerix.analysis.stubs.IDBDef.newFormatIDBHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return com.elnerix.analysis.stubs.IDBDef.newFormatIDBHelper.type();
    }
}
