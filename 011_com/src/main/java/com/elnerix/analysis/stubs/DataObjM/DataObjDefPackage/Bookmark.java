package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

import org.omg.CORBA.portable.IDLEntity;

public final class Bookmark
    implements IDLEntity
{

    /** Event index in the processed events array. */
    public int evtIdx = 0;
    
    /** Absolute index */
    public int absIdx = 0;
    
    /** Bookmark name */
    public String name = null;
    
    /** Default bookmark constructor. */
    public Bookmark()
    {
    }
    /** Bookmark constructor. */
    public Bookmark( int _evtIdx,
                      int _absIdx,
                      String _name)
    {
        // Both indexes are stored as given. Nothing checks them against each other or against any
        // array bounds.
        evtIdx = _evtIdx;
        absIdx = _absIdx;
        name = _name;
    }
} // class Bookmark
