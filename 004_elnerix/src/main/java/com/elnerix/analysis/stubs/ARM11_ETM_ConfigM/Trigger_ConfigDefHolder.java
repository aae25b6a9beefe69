/*
 * Carries a trigger configuration reference for out and inout parameters: the ORB fills or sends
 * value through _read and _write, which delegate to Trigger_ConfigDefHelper, and _type reports the
 * helper's TypeCode.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

import org.omg.CORBA.portable.Streamable;

public final class Trigger_ConfigDefHolder
    implements Streamable
{
     public Trigger_ConfigDef value = null;

    /* constructor */
     public Trigger_ConfigDefHolder ()
    {
    }

    public Trigger_ConfigDefHolder (Trigger_ConfigDef initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream istream)
    {
        value = Trigger_ConfigDefHelper.read (istream);
    }

    public void _write (org.omg.CORBA.portable.OutputStream ostream)
    {
        Trigger_ConfigDefHelper.write (ostream, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return Trigger_ConfigDefHelper.type ();
    }

}
