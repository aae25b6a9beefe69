/*
 * Mutable container for an array of CycleHistItem, used where the whole array may be replaced by a
 * call. _read swaps in a freshly decoded array, and _write and _type are delegated to
 * CycleHistListHelper.
 */
package com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage;

public final class CycleHistListHolder implements org.omg.CORBA.portable.Streamable {
    public CycleHistItem value[] = null;

    public CycleHistListHolder() {
    }

    public CycleHistListHolder(CycleHistItem[] initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = CycleHistListHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        CycleHistListHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return CycleHistListHelper.type();
    }

}
