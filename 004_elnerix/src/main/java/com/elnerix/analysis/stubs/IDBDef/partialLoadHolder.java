/*
 * Streamable holder for a partialLoad exception; _read, _write and _type all delegate to
 * partialLoadHelper.
 */
package com.elnerix.analysis.stubs.IDBDef;

public final class partialLoadHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Starts null until a constructor argument or a _read call supplies an exception object.
     */
    public com.elnerix.analysis.stubs.IDBDef.partialLoad value = null;

    public partialLoadHolder() {
    }

    public partialLoadHolder(com.elnerix.analysis.stubs.IDBDef.partialLoad initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = com.elnerix.analysis.stubs.IDBDef.partialLoadHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        com.elnerix.analysis.stubs.IDBDef.partialLoadHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return com.elnerix.analysis.stubs.IDBDef.partialLoadHelper.type();
    }
}
