/*
 * Streamable holder for an incompatibleIDB exception; _read, _write and _type all delegate to
 * incompatibleIDBHelper.
 */
package com.elnerix.analysis.stubs.IDBDef;

public final class incompatibleIDBHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Starts null until a constructor argument or a _read call supplies an exception object to
     * hold.
     */
    public com.elnerix.analysis.stubs.IDBDef.incompatibleIDB value = null;

    public incompatibleIDBHolder() {
    }

    public incompatibleIDBHolder(com.elnerix.analysis.stubs.IDBDef.incompatibleIDB initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = com.elnerix.analysis.stubs.IDBDef.incompatibleIDBHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        com.elnerix.analysis.stubs.IDBDef.incompatibleIDBHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return com.elnerix.analysis.stubs.IDBDef.incompatibleIDBHelper.type();
    }
}
