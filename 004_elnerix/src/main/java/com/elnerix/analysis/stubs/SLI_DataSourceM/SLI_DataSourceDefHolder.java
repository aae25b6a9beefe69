/*
 * Streamable holder for passing a SLI_DataSourceDef reference as a CORBA out or inout parameter;
 * _read, _write and _type use SLI_DataSourceDefHelper.
 */
package com.elnerix.analysis.stubs.SLI_DataSourceM;

public final class SLI_DataSourceDefHolder implements org.omg.CORBA.portable.Streamable {
    public com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_DataSourceDef value = null;

    public SLI_DataSourceDefHolder() {
    }

    public SLI_DataSourceDefHolder(final com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_DataSourceDef initialValue) {
        value = initialValue;
    }

    public void _read(final org.omg.CORBA.portable.InputStream i) {
        // Goes through the helper's read, so the stored reference has already been narrowed to
        // SLI_DataSourceDef.
        value = SLI_DataSourceDefHelper.read(i);
    }

    public void _write(final org.omg.CORBA.portable.OutputStream o) {
        SLI_DataSourceDefHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return SLI_DataSourceDefHelper.type();
    }
}
