/*
 * Streamable holder for a recordNotFound exception; _read, _write and _type all delegate to
 * recordNotFoundHelper.
 */
package com.elnerix.analysis.stubs.IDBDef;

public final class recordNotFoundHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Starts null until a constructor argument or a _read call supplies an exception object to
     * hold.
     */
    public com.elnerix.analysis.stubs.IDBDef.recordNotFound value = null;

    public recordNotFoundHolder() {
    }

    public recordNotFoundHolder(com.elnerix.analysis.stubs.IDBDef.recordNotFound initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = com.elnerix.analysis.stubs.IDBDef.recordNotFoundHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        com.elnerix.analysis.stubs.IDBDef.recordNotFoundHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return com.elnerix.analysis.stubs.IDBDef.recordNotFoundHelper.type();
    }
}
