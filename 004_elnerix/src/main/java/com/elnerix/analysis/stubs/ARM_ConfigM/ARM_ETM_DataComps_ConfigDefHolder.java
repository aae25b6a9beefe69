/*
 * Wraps one ARM_ETM_DataComps_ConfigDef reference so that it can be passed as a CORBA out or inout
 * parameter. _read, _write and _type all delegate to ARM_ETM_DataComps_ConfigDefHelper, and value
 * stays null until it is set or read.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

public final class ARM_ETM_DataComps_ConfigDefHolder
    implements org.omg.CORBA.portable.Streamable{
    public ARM_ETM_DataComps_ConfigDef value = null;
    public ARM_ETM_DataComps_ConfigDefHolder () {
    }
    public ARM_ETM_DataComps_ConfigDefHolder (final ARM_ETM_DataComps_ConfigDef initialValue) {
        value = initialValue;
    }
    public void _read ( final org.omg.CORBA.portable.InputStream i ) {
        value = ARM_ETM_DataComps_ConfigDefHelper.read(i);
    }
    public void _write ( final org.omg.CORBA.portable.OutputStream o ) {
        ARM_ETM_DataComps_ConfigDefHelper.write(o,value);
    }
    public org.omg.CORBA.TypeCode _type() {
        return ARM_ETM_DataComps_ConfigDefHelper.type();
    }
}
