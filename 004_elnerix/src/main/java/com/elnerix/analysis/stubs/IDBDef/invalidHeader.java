/*
 * CORBA user exception carrying a text in msg; each constructor gives the superclass
 * invalidHeaderHelper.id() as its message, and the two-argument one appends two spaces and the
 * reason.
 */
package com.elnerix.analysis.stubs.IDBDef;

public final class invalidHeader extends org.omg.CORBA.UserException {
    public String msg = null;

    public invalidHeader() {
        super(com.elnerix.analysis.stubs.IDBDef.invalidHeaderHelper.id());
    }

    public invalidHeader(String _msg) {
        super(com.elnerix.analysis.stubs.IDBDef.invalidHeaderHelper.id());
        msg = _msg;
    }

    public invalidHeader(String $reason, String _msg) {
        super(com.elnerix.analysis.stubs.IDBDef.invalidHeaderHelper.id() + "  " + $reason);
        msg = _msg;
    }
}
