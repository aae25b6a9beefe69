/*
 * CORBA user exception carrying a text in msg; each constructor gives the superclass
 * errorHelper.id(), and the two-argument one appends two spaces and the reason.
 */
package com.elnerix.analysis.stubs.IDBDef;

public final class error extends org.omg.CORBA.UserException {
    public String msg = null;

    public error() {
        super(com.elnerix.analysis.stubs.IDBDef.errorHelper.id());
    }

    public error(String _msg) {
        super(com.elnerix.analysis.stubs.IDBDef.errorHelper.id());
        msg = _msg;
    }

    public error(String $reason, String _msg) {
        super(com.elnerix.analysis.stubs.IDBDef.errorHelper.id() + "  " + $reason);
        msg = _msg;
    }
}
