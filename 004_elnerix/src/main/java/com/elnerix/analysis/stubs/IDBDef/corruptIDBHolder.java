/*
 * Streamable holder for a corruptIDB exception; _read, _write and _type all delegate to
 * corruptIDBHelper.
 */
package com.elnerix.analysis.stubs.IDBDef;

public final class corruptIDBHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Starts null until a constructor argument or a _read call supplies an exception object.
     */
    public com.elnerix.analysis.stubs.IDBDef.corruptIDB value = null;

    public corruptIDBHolder() {
    }

    public corruptIDBHolder(com.elnerix.analysis.stubs.IDBDef.corruptIDB initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = com.elnerix.analysis.stubs.IDBDef.corruptIDBHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        com.elnerix.analysis.stubs.IDBDef.corruptIDBHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return com.elnerix.analysis.stubs.IDBDef.corruptIDBHelper.type();
    }
}
