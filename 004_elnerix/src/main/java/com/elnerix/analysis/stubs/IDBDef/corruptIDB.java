/*
 * CORBA user exception carrying a text in msg; each constructor gives the superclass
 * corruptIDBHelper.id(), and the two-argument one appends two spaces and the reason.
 */
package com.elnerix.analysis.stubs.IDBDef;

public final class corruptIDB extends org.omg.CORBA.UserException {
    public String msg = null;

    public corruptIDB() {
        super(com.elnerix.analysis.stubs.IDBDef.corruptIDBHelper.id());
    }

    public corruptIDB(String _msg) {
        super(com.elnerix.analysis.stubs.IDBDef.corruptIDBHelper.id());
        msg = _msg;
    }

    public corruptIDB(String $reason, String _msg) {
        super(com.elnerix.analysis.stubs.IDBDef.corruptIDBHelper.id() + "  " + $reason);
        msg = _msg;
    }
}
