package com.elnerix.analysis.stubs.EventSelectorDef;

/**
 * An <code>QueryDefn</code> is a structure defining all the criteria for a
 * query.  You can think of this as a combination of a query string with the
 * starting and/or ending search offsets.  In addition, you can set a maximum
 * number of results you want and direction of the query relative to the trace.
 */
public final class QueryDefn implements org.omg.CORBA.portable.IDLEntity
{
    
    /**
     * The expression language query.
     */
    public String expr = null;
    
    /**
     * Offset of starting search position from start of data.
     */
    public int startIndex = 0;
    
    /**
     * Offset of ending search position from start of data.
     */
    public int endIndex = 0;
    
    /**
     * Maximum number of matches desired.
     */
    public int maxMatches = 0;
    
    /**
     * Search direction.  Valid values are BACKWARD and FORWARD.
     */
    public short direction = (short)0;
    
    /**
     * Indicates whether to wrap around end of file and search from there
     * to starting search offset.
     */
    public boolean wrap = false;
    
    /**
     * Map of symbol to symbol definition.
     */
    public SymbolDefnMap symbolDict[] = null;

    /**
     * Leaves expr and symbolDict null; QueryDefnHelper.write reads symbolDict.length, so assign an
     * array, possibly empty, before sending.
     */
    public QueryDefn ()
    {
    } // ctor

    /**
     * Stores symbolDict by reference, not copied; arguments follow the order QueryDefnHelper
     * writes them.
     */
    public QueryDefn (String _expr, int _startIndex, int _endIndex, int _maxMatches, short _direction, boolean _wrap, SymbolDefnMap[] _symbolDict)
    {
        expr = _expr;
        startIndex = _startIndex;
        endIndex = _endIndex;
        maxMatches = _maxMatches;
        direction = _direction;
        wrap = _wrap;
        symbolDict = _symbolDict;
    } // ctor

} // class QueryDefn
