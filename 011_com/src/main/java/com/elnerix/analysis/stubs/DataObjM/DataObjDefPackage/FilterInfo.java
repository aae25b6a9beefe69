package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

import org.omg.CORBA.portable.IDLEntity;

/**
 * With the no-argument constructor, id is 0 and both strings are null.
 */
public final class FilterInfo
    implements IDLEntity
{
    /** Filter id */
    public int id = 0;

    /** Filter expression */
    public String expr = null;
    
    /** Filter name */
    public String name = null;

    /** Default filter info constructor. */
    public FilterInfo()
    {
    }
    /** Filter info constructor. */
    public FilterInfo( int _id, String _expr, String _name)
    {
        id = _id;
        expr = _expr;
        name = _name;
    }
} // class FilterInfo
