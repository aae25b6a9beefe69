/*
 * Streamable holder for an error exception; _read, _write and _type all delegate to errorHelper.
 */
package com.elnerix.analysis.stubs.IDBDef;

public final class errorHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Starts null until a constructor argument or a _read call supplies an exception object.
     */
    public com.elnerix.analysis.stubs.IDBDef.error value = null;

    public errorHolder() {
    }

    public errorHolder(com.elnerix.analysis.stubs.IDBDef.error initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = com.elnerix.analysis.stubs.IDBDef.errorHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        com.elnerix.analysis.stubs.IDBDef.errorHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return com.elnerix.analysis.stubs.IDBDef.errorHelper.type();
    }
}
