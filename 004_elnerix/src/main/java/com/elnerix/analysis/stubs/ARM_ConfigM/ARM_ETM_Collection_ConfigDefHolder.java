/*
 * Carries one ARM_ETM_Collection_ConfigDef reference as an out or inout argument, and hands _read,
 * _write and _type to ARM_ETM_Collection_ConfigDefHelper.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

/**
 * Holder class for : ARM_ETM_Collection_ConfigDef
 *
 */
public final class ARM_ETM_Collection_ConfigDefHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Null until the one-argument constructor or _read sets it; _write sends whatever it holds.
     */
    public com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Collection_ConfigDef value = null;

    public ARM_ETM_Collection_ConfigDefHolder() {
    }

    public ARM_ETM_Collection_ConfigDefHolder(com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Collection_ConfigDef initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        // _read replaces value with the reference that the Helper unmarshals and narrows.
        value = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Collection_ConfigDefHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Collection_ConfigDefHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Collection_ConfigDefHelper.type();
    }

}
