/*
 * CORBA user exception carrying a text in msg; each constructor gives the superclass
 * incompatibleIDBHelper.id() as its message, and the two-argument one appends two spaces and then
 * the reason.
 */
package com.elnerix.analysis.stubs.IDBDef;

public final class incompatibleIDB extends org.omg.CORBA.UserException {
    public String msg = null;

    public incompatibleIDB() {
        super(com.elnerix.analysis.stubs.IDBDef.incompatibleIDBHelper.id());
    }

    public incompatibleIDB(String _msg) {
        super(com.elnerix.analysis.stubs.IDBDef.incompatibleIDBHelper.id());
        msg = _msg;
    }

    public incompatibleIDB(String $reason, String _msg) {
        super(com.elnerix.analysis.stubs.IDBDef.incompatibleIDBHelper.id() + "  " + $reason);
        msg = _msg;
    }
}
