/*
 * Mutable container for one EvtType so a call can hand back a different event kind, such as
 * through an out parameter. Decoding, encoding and the TypeCode all come from EvtTypeHelper.
 */
package com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage;

public final class EvtTypeHolder implements org.omg.CORBA.portable.Streamable {
    public EvtType value = null;

    public EvtTypeHolder() {
    }

    public EvtTypeHolder(EvtType initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = EvtTypeHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        EvtTypeHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return EvtTypeHelper.type();
    }

}
