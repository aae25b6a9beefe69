/*
 * Holds one ARM_ETM_ExtInsSels_ConfigDef reference in the public value field so it can be passed
 * as a CORBA out or inout parameter; _read, _write and _type all delegate to
 * ARM_ETM_ExtInsSels_ConfigDefHelper.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

import org.omg.CORBA.TypeCode;

/**
 *	Generated from IDL interface "ARM_ETM_ExtInsSels_ConfigDef"
 */

public final class ARM_ETM_ExtInsSels_ConfigDefHolder
    implements org.omg.CORBA.portable.Streamable
{
    public ARM_ETM_ExtInsSels_ConfigDef value;

    public ARM_ETM_ExtInsSels_ConfigDefHolder ()
    {
        value = null;
    }

    public ARM_ETM_ExtInsSels_ConfigDefHolder (ARM_ETM_ExtInsSels_ConfigDef _arg)
    {
        value = _arg;
    }

    public TypeCode _type ()
    {
        return com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtInsSels_ConfigDefHelper.type ();
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        // Replaces any previous value with the unmarshalled, narrowed reference.
        value = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtInsSels_ConfigDefHelper.read(in);

    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtInsSels_ConfigDefHelper.write(out,value);
    }
}
