/*
 * Boxes a single CtUtil reference so CORBA streams can fill and drain it, with all work delegated
 * to CtUtilHelper.
 */
package com.elnerix.analysis.stubs.CtUtilDef;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class CtUtilHolder
        implements Streamable {

    /**
     * Null until it is set or filled by _read, and _write passes it on as it is.
     */
    public CtUtil value = null;

    public CtUtilHolder() {
    }

    public CtUtilHolder(CtUtil initialValue) {
        value = initialValue;
    }

    public void _read(InputStream input) {
        value = CtUtilHelper.read(input);
    }

    public void _write(OutputStream output) {
        CtUtilHelper.write(output, value);
    }

    public TypeCode _type() {
        return CtUtilHelper.type();
    }

}
