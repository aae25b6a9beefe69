/*
 * Streamable holder for an invalidHeader exception; _read, _write and _type all delegate to
 * invalidHeaderHelper.
 */
package com.elnerix.analysis.stubs.IDBDef;

public final class invalidHeaderHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Starts null until a constructor argument or a _read call supplies an exception object.
     */
    public com.elnerix.analysis.stubs.IDBDef.invalidHeader value = null;

    public invalidHeaderHolder() {
    }

    public invalidHeaderHolder(com.elnerix.analysis.stubs.IDBDef.invalidHeader initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = com.elnerix.analysis.stubs.IDBDef.invalidHeaderHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        com.elnerix.analysis.stubs.IDBDef.invalidHeaderHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return com.elnerix.analysis.stubs.IDBDef.invalidHeaderHelper.type();
    }
}
