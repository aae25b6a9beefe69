/*
 * Pairs a symbol string with its SymbolDefn; the no-argument constructor leaves both fields null
 * until they are assigned.
 */
package com.elnerix.analysis.stubs.EventSelectorDef;

public final class SymbolDefnMap implements org.omg.CORBA.portable.IDLEntity
{
    public String symbol = null;
    public SymbolDefn symbolDefinition = null;

    public SymbolDefnMap ()
    {
    }

    public SymbolDefnMap (String _symbol, SymbolDefn _symbolDefinition)
    {
        symbol = _symbol;
        symbolDefinition = _symbolDefinition;
    }
}
