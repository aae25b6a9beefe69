/*
 * Holds an ARM_ETM_Port_DataSourceDef reference for CORBA out and inout parameters, passing
 * marshalling and the TypeCode to ARM_ETM_Port_DataSourceDefHelper.
 */
package com.elnerix.analysis.stubs.ARM_DataSourceM;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Generated from IDL interface "ARM_ETM_Port_DataSourceDef"
 *
 *
 */

public final class ARM_ETM_Port_DataSourceDefHolder implements Streamable {

    /**
     * Stays null until it is set by the constructor, by _read or directly.
     */
    public ARM_ETM_Port_DataSourceDef value = null;

    public ARM_ETM_Port_DataSourceDefHolder() {}

    public ARM_ETM_Port_DataSourceDefHolder(ARM_ETM_Port_DataSourceDef initialValue) {
        value = initialValue;
    }

    public void _read(InputStream is) {
        value = ARM_ETM_Port_DataSourceDefHelper.read(is);
    }

    public void _write(OutputStream os) {
        ARM_ETM_Port_DataSourceDefHelper.write(os, value);
    }

    public TypeCode _type() {
        return ARM_ETM_Port_DataSourceDefHelper.type();
    }
}
