/*
 * CORBA user exception carrying a text in msg; each constructor gives the superclass
 * oldFormatIDBHelper.id() as its message, and the two-argument one appends two spaces and the
 * reason.
 */
package com.elnerix.analysis.stubs.IDBDef;

public final class oldFormatIDB extends org.omg.CORBA.UserException {
    public String msg = null;

    public oldFormatIDB() {
        super(com.elnerix.analysis.stubs.IDBDef.oldFormatIDBHelper.id());
    }

    public oldFormatIDB(String _msg) {
        super(com.elnerix.analysis.stubs.IDBDef.oldFormatIDBHelper.id());
        msg = _msg;
    }

    public oldFormatIDB(String $reason, String _msg) {
        super(com.elnerix.analysis.stubs.IDBDef.oldFormatIDBHelper.id() + "  " + $reason);
        msg = _msg;
    }
}
