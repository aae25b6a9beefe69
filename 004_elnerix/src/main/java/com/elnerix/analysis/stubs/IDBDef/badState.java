/*
 * CORBA user exception carrying a text in msg; each constructor gives the superclass
 * badStateHelper.id(), and the two-argument one appends two spaces and the reason.
 */
package com.elnerix.analysis.stubs.IDBDef;

public final class badState extends org.omg.CORBA.UserException {
    public String msg = null;

    public badState() {
        super(com.elnerix.analysis.stubs.IDBDef.badStateHelper.id());
    }

    public badState(String _msg) {
        super(com.elnerix.analysis.stubs.IDBDef.badStateHelper.id());
        msg = _msg;
    }

    public badState(String $reason, String _msg) {
        super(com.elnerix.analysis.stubs.IDBDef.badStateHelper.id() + "  " + $reason);
        msg = _msg;
    }
}
