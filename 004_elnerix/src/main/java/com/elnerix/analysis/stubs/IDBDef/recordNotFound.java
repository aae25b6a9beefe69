/*
 * CORBA user exception carrying a text in msg; each constructor gives the superclass
 * recordNotFoundHelper.id() as its message, and the two-argument one appends two spaces and the
 * reason.
 */
package com.elnerix.analysis.stubs.IDBDef;

public final class recordNotFound extends org.omg.CORBA.UserException {
    public String msg = null;

    public recordNotFound() {
        super(com.elnerix.analysis.stubs.IDBDef.recordNotFoundHelper.id());
    }

    public recordNotFound(String _msg) {
        super(com.elnerix.analysis.stubs.IDBDef.recordNotFoundHelper.id());
        msg = _msg;
    }

    public recordNotFound(String $reason, String _msg) {
        super(com.elnerix.analysis.stubs.IDBDef.recordNotFoundHelper.id() + "  " + $reason);
        msg = _msg;
    }
}
