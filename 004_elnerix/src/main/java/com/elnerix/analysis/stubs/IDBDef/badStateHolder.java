/*
 * Streamable holder for a badState exception; _read, _write and _type all delegate to
 * badStateHelper.
 */
package com.elnerix.analysis.stubs.IDBDef;

public final class badStateHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Starts null until a constructor argument or a _read call supplies an exception object.
     */
    public com.elnerix.analysis.stubs.IDBDef.badState value = null;

    public badStateHolder() {
    }

    public badStateHolder(com.elnerix.analysis.stubs.IDBDef.badState initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = com.elnerix.analysis.stubs.IDBDef.badStateHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        com.elnerix.analysis.stubs.IDBDef.badStateHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return com.elnerix.analysis.stubs.IDBDef.badStateHelper.type();
    }
}
