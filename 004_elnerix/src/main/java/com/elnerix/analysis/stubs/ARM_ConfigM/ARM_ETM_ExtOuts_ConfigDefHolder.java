/*
 * Wraps one ARM_ETM_ExtOuts_ConfigDef reference in a mutable value field for CORBA out and inout
 * parameters, taking its marshalling and TypeCode from ARM_ETM_ExtOuts_ConfigDefHelper.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

import org.omg.CORBA.TypeCode;

/**
 *	Generated from IDL interface "ARM_ETM_ExtOuts_ConfigDef"
 */

public final class ARM_ETM_ExtOuts_ConfigDefHolder
    implements org.omg.CORBA.portable.Streamable
{
    public ARM_ETM_ExtOuts_ConfigDef value;

    /**
     * A new holder starts empty, so _write before any assignment hands a null value to the helper.
     */
    public ARM_ETM_ExtOuts_ConfigDefHolder ()
    {
        value = null;
    }

    public ARM_ETM_ExtOuts_ConfigDefHolder (ARM_ETM_ExtOuts_ConfigDef _arg)
    {
        value = _arg;
    }

    public TypeCode _type ()
    {
        return com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDefHelper.type ();
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        value = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDefHelper.read(in);

    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDefHelper.write(out,value);
    }
}
