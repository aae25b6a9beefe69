/*
 * Streamable holder for a fileOpenFailed exception; _read, _write and _type all delegate to
 * fileOpenFailedHelper.
 */
package com.elnerix.analysis.stubs.IDBDef;

public final class fileOpenFailedHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Starts null until a constructor argument or a _read call supplies an exception object.
     */
    public com.elnerix.analysis.stubs.IDBDef.fileOpenFailed value = null;

    public fileOpenFailedHolder() {
    }

    public fileOpenFailedHolder(com.elnerix.analysis.stubs.IDBDef.fileOpenFailed initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = com.elnerix.analysis.stubs.IDBDef.fileOpenFailedHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        com.elnerix.analysis.stubs.IDBDef.fileOpenFailedHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return com.elnerix.analysis.stubs.IDBDef.fileOpenFailedHelper.type();
    }
}
