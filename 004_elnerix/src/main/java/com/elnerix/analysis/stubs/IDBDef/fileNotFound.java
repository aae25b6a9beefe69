/*
 * CORBA user exception carrying a text in msg; each constructor gives the superclass
 * fileNotFoundHelper.id() as its message, and the two-argument one appends two spaces and the
 * reason.
 */
package com.elnerix.analysis.stubs.IDBDef;

public final class fileNotFound extends org.omg.CORBA.UserException {
    public String msg = null;

    public fileNotFound() {
        super(com.elnerix.analysis.stubs.IDBDef.fileNotFoundHelper.id());
    }

    public fileNotFound(String _msg) {
        super(com.elnerix.analysis.stubs.IDBDef.fileNotFoundHelper.id());
        msg = _msg;
    }

    public fileNotFound(String $reason, String _msg) {
        super(com.elnerix.analysis.stubs.IDBDef.fileNotFoundHelper.id() + "  " + $reason);
        msg = _msg;
    }
}
