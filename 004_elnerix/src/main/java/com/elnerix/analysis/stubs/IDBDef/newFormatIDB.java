/*
 * CORBA user exception carrying a text in msg; each constructor gives the superclass
 * newFormatIDBHelper.id() as its message, and the two-argument one appends two spaces and the
 * reason.
 */
package com.elnerix.analysis.stubs.IDBDef;

public final class newFormatIDB extends org.omg.CORBA.UserException {
    public String msg = null;

    public newFormatIDB() {
        super(com.elnerix.analysis.stubs.IDBDef.newFormatIDBHelper.id());
    }

    public newFormatIDB(String _msg) {
        super(com.elnerix.analysis.stubs.IDBDef.newFormatIDBHelper.id());
        msg = _msg;
    }

    public newFormatIDB(String $reason, String _msg) {
        super(com.elnerix.analysis.stubs.IDBDef.newFormatIDBHelper.id() + "  " + $reason);
        msg = _msg;
    }
}
