/*
 * Wraps one ExtInsSels_ConfigDef reference so it can be passed as an out or inout argument;
 * reading, writing and the type code are all handled by ExtInsSels_ConfigDefHelper.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
*
* Streamable holder for the ExtInsSels_ConfigDef interface.
*.
* IDL definition of Extern Input Selector Configuration
 				control interface


*
* @ingroup idlDef
*/
public final class ExtInsSels_ConfigDefHolder
        implements Streamable
{

    /**
     * Starts as null until the value constructor or _read fills it; _write hands whatever is held
     * to the helper unchanged.
     */
    public ExtInsSels_ConfigDef value = null;

    public ExtInsSels_ConfigDefHolder ()
    {
    }

    public ExtInsSels_ConfigDefHolder (ExtInsSels_ConfigDef initialValue)
    {
        value = initialValue;
    }

    public void _read (InputStream i)
    {
        value = ExtInsSels_ConfigDefHelper.read (i);
    }

    public void _write (OutputStream o)
    {
        ExtInsSels_ConfigDefHelper.write (o,value);
    }

    public TypeCode _type ()
    {
        return ExtInsSels_ConfigDefHelper.type ();
    }

}
