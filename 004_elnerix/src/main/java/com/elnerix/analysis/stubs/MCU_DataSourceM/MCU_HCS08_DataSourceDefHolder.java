/*
 * Carries a MCU_HCS08_DataSourceDef reference as a CORBA out or inout parameter, with reading,
 * writing and the TypeCode all delegated to MCU_HCS08_DataSourceDefHelper.
 */
package com.elnerix.analysis.stubs.MCU_DataSourceM;

final public class MCU_HCS08_DataSourceDefHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Stays null until set by the constructor or filled by _read.
     */
    public MCU_HCS08_DataSourceDef value = null;

    public MCU_HCS08_DataSourceDefHolder() {
    }

    public MCU_HCS08_DataSourceDefHolder(MCU_HCS08_DataSourceDef initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = MCU_HCS08_DataSourceDefHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        MCU_HCS08_DataSourceDefHelper.write(o,value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return MCU_HCS08_DataSourceDefHelper.type();
    }

}
