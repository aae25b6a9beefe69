/*
 * Streamable holder for a fileNotFound exception; _read, _write and _type all delegate to
 * fileNotFoundHelper.
 */
package com.elnerix.analysis.stubs.IDBDef;

public final class fileNotFoundHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Starts null until a constructor argument or a _read call supplies an exception object.
     */
    public com.elnerix.analysis.stubs.IDBDef.fileNotFound value = null;

    public fileNotFoundHolder() {
    }

    public fileNotFoundHolder(com.elnerix.analysis.stubs.IDBDef.fileNotFound initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = com.elnerix.analysis.stubs.IDBDef.fileNotFoundHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        com.elnerix.analysis.stubs.IDBDef.fileNotFoundHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return com.elnerix.analysis.stubs.IDBDef.fileNotFoundHelper.type();
    }
}
