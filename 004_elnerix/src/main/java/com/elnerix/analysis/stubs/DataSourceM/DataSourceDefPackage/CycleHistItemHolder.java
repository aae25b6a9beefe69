/*
 * Wraps one CycleHistItem in a mutable container so it can be passed where the value must be
 * replaced, such as an out parameter. Reading, writing and type lookup are all delegated to
 * CycleHistItemHelper.
 */
package com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage;

public final class CycleHistItemHolder implements org.omg.CORBA.portable.Streamable {
    public CycleHistItem value = null;

    public CycleHistItemHolder() {
    }

    public CycleHistItemHolder(CycleHistItem initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        // Replaces the held reference with a newly decoded item rather than updating the existing
        // object.
        value = CycleHistItemHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        CycleHistItemHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return CycleHistItemHelper.type();
    }

}
