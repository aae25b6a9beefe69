/*
 * CORBA user exception carrying a text in msg; each constructor gives the superclass
 * partialLoadHelper.id(), and the two-argument one appends two spaces and the reason.
 */
package com.elnerix.analysis.stubs.IDBDef;

public final class partialLoad extends org.omg.CORBA.UserException {
    public String msg = null;

    public partialLoad() {
        super(com.elnerix.analysis.stubs.IDBDef.partialLoadHelper.id());
    }

    public partialLoad(String _msg) {
        super(com.elnerix.analysis.stubs.IDBDef.partialLoadHelper.id());
        msg = _msg;
    }

    public partialLoad(String $reason, String _msg) {
        super(com.elnerix.analysis.stubs.IDBDef.partialLoadHelper.id() + "  " + $reason);
        msg = _msg;
    }
}
