package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

import org.omg.CORBA.portable.IDLEntity;

public final class IntInfoS
    implements IDLEntity
{

    /** Integer field name */
    public String name = null;

    /** Integer field description */
    public String desc = null;

    /** Display as hexadecimal if this is true */
    public boolean isHex = false;

    /**
     * Defaults to 0, as max does. Nothing here checks that min is at most max.
     */
    public long min = 0;

    public long max = 0;

    public IntInfoS()
    {
    }
    public IntInfoS( String _name, String _desc,
                     boolean _isHex, long _min, long _max)
    {
        name = _name;
        desc = _desc;
        isHex = _isHex;
        min = _min;
        max = _max;
    }
} // class IntInfoS
