/*
 * Holds one ARM_ETM_ETB_ConfigDef reference for CORBA out and inout parameters. It starts null
 * unless given a value and delegates reading, writing and its TypeCode to
 * ARM_ETM_ETB_ConfigDefHelper.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

public final class ARM_ETM_ETB_ConfigDefHolder implements org.omg.CORBA.portable.Streamable {
    public ARM_ETM_ETB_ConfigDef value = null;
    public ARM_ETM_ETB_ConfigDefHolder () {
    }
    public ARM_ETM_ETB_ConfigDefHolder (final ARM_ETM_ETB_ConfigDef initialValue) {
        value = initialValue;
    }
    public void _read ( final org.omg.CORBA.portable.InputStream i ) {
        value = ARM_ETM_ETB_ConfigDefHelper.read(i);
    }
    public void _write ( final org.omg.CORBA.portable.OutputStream o ) {
        ARM_ETM_ETB_ConfigDefHelper.write(o,value);
    }
    public org.omg.CORBA.TypeCode _type() {
        return ARM_ETM_ETB_ConfigDefHelper.type();
    }
}
