package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

import org.omg.CORBA.portable.IDLEntity;

public final class FindInfo
    implements IDLEntity
{
    /** Find id */	
    public int id = 0;
    
    /** Find expression */	
    public String expr = null;
    
    /** Find result string */	
    public String name = null;
    
    /** filterID to find or used for finding data */
    public int filterID = 0;
    
    /** Default find info constructor. */	
    public FindInfo()
    {
    }
    /** Find info constructor. */	
    public FindInfo( int _id, String _expr, String _name , int _filterID)
    {
        // All four values are stored unchecked. A filterID of 0 is indistinguishable from the
        // default left by the no-argument constructor.
        id = _id;
        expr = _expr;
        name = _name;
        filterID = _filterID;
    }
} // class FindInfo
