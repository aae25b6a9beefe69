package com.elnerix.analysis.stubs.EventSelectorDef;

/**
 * An <code>SymbolDefnComparison</code> is a structure defining the
 * associated comparison for a field when doing symbol test.
 */
public final class SymbolDefnComparison implements org.omg.CORBA.portable.IDLEntity
{
    
    /**
     * A description of the field.
     */
    public FieldDefn aFieldDefn = null;
    
    /**
     * The operation to perform when testing this symbol field.
     */
    public String op = null;
    
    /**
     * An int value to which to compare the field in the symbol structure.
     */
    public int intValue = 0;
    
    /**
     * An string value to which to compare the field in the symbol structure.
     */
    public String stringValue = null;
    
    /**
     * Indicates whether variable alias is use (<code>true</code>) or not
     * (<code>false</code>).
     */
    public boolean useVarAlias = false;

    /**
     * Leaves aFieldDefn, op and stringValue null; SymbolDefnComparisonHelper.write marshals all
     * three without null checks, so each must be set.
     */
    public SymbolDefnComparison ()
    {
    } // ctor

    /**
     * aFieldDefn is stored by reference, not copied.
     */
    public SymbolDefnComparison (FieldDefn _aFieldDefn, String _op, int _intValue, String _stringValue, boolean _useVarAlias)
    {
        aFieldDefn = _aFieldDefn;
        op = _op;
        intValue = _intValue;
        stringValue = _stringValue;
        useVarAlias = _useVarAlias;
    } // ctor

} // class SymbolDefnComparison
