/*
 * CORBA user exception carrying a text in msg; each constructor gives the superclass
 * fileOpenFailedHelper.id() as its message, and the two-argument one appends two spaces and the
 * reason.
 */
package com.elnerix.analysis.stubs.IDBDef;

public final class fileOpenFailed extends org.omg.CORBA.UserException {
    public String msg = null;

    public fileOpenFailed() {
        super(com.elnerix.analysis.stubs.IDBDef.fileOpenFailedHelper.id());
    }

    public fileOpenFailed(String _msg) {
        super(com.elnerix.analysis.stubs.IDBDef.fileOpenFailedHelper.id());
        msg = _msg;
    }

    public fileOpenFailed(String $reason, String _msg) {
        super(com.elnerix.analysis.stubs.IDBDef.fileOpenFailedHelper.id() + "  " + $reason);
        msg = _msg;
    }
}
