package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

import org.omg.CORBA.portable.IDLEntity;

public final class HighlightRange
    implements IDLEntity
{
    /** Start address of range */
    public long startAddr = 0;

    /** End address of range */
    public long endAddr = 0;

    /** A default constructor. */
    public HighlightRange()
    {
    }
    /** Main constructor. */
    public HighlightRange( long _startAddr, long _endAddr)
    {
        // Neither constructor checks that startAddr is at or below endAddr.
        startAddr = _startAddr;
        endAddr = _endAddr;
    }
} // class HighlightRange
