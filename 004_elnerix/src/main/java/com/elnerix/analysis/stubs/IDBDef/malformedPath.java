/*
 * CORBA user exception carrying a text in msg; each constructor gives the superclass
 * malformedPathHelper.id() as its message, and the two-argument one appends two spaces and the
 * reason.
 */
package com.elnerix.analysis.stubs.IDBDef;

public final class malformedPath extends org.omg.CORBA.UserException {
    public String msg = null;

    public malformedPath() {
        super(com.elnerix.analysis.stubs.IDBDef.malformedPathHelper.id());
    }

    public malformedPath(String _msg) {
        super(com.elnerix.analysis.stubs.IDBDef.malformedPathHelper.id());
        msg = _msg;
    }

    public malformedPath(String $reason, String _msg) {
        super(com.elnerix.analysis.stubs.IDBDef.malformedPathHelper.id() + "  " + $reason);
        msg = _msg;
    }
}
