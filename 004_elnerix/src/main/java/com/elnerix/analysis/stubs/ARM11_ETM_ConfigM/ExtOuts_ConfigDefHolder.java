package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
*
* Streamable holder for the ExtOuts_ConfigDef interface.
*.
* IDL definition of External Output Selector Configuration Def
				 control interface


*
* @ingroup idlDef
*/
public final class ExtOuts_ConfigDefHolder
        implements Streamable
{

    /**
     * Public and mutable so an out or inout parameter can be filled by _read and read back after
     * the call; starts null.
     */
    public ExtOuts_ConfigDef value = null;

    public ExtOuts_ConfigDefHolder ()
    {
    }

    public ExtOuts_ConfigDefHolder (ExtOuts_ConfigDef initialValue)
    {
        value = initialValue;
    }

    public void _read (InputStream i)
    {
        // Overwrites value with the narrowed reference read from the stream; the previous value is
        // dropped.
        value = ExtOuts_ConfigDefHelper.read (i);
    }

    public void _write (OutputStream o)
    {
        // Writes value as it stands, null included, with no check.
        ExtOuts_ConfigDefHelper.write (o,value);
    }

    public TypeCode _type ()
    {
        return ExtOuts_ConfigDefHelper.type ();
    }

}
