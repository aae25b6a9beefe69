/*
 * Streamable holder for a malformedPath exception; _read, _write and _type all delegate to
 * malformedPathHelper.
 */
package com.elnerix.analysis.stubs.IDBDef;

public final class malformedPathHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Starts null until a constructor argument or a _read call supplies an exception object.
     */
    public com.elnerix.analysis.stubs.IDBDef.malformedPath value = null;

    public malformedPathHolder() {
    }

    public malformedPathHolder(com.elnerix.analysis.stubs.IDBDef.malformedPath initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = com.elnerix.analysis.stubs.IDBDef.malformedPathHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        com.elnerix.analysis.stubs.IDBDef.malformedPathHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return com.elnerix.analysis.stubs.IDBDef.malformedPathHelper.type();
    }
}
