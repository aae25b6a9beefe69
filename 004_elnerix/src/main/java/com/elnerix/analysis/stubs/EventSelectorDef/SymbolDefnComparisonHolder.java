/*
 * Boxes one SymbolDefnComparison as a Streamable so it can be passed as an out or inout CORBA
 * argument, with SymbolDefnComparisonHelper doing the encoding and supplying the type code.
 */
package com.elnerix.analysis.stubs.EventSelectorDef;

/**
 * CORBA holder for a {@link SymbolDefnComparison} value.
 */
public final class SymbolDefnComparisonHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Stays null until it is set by the constructor, by direct assignment, or by _read.
   */
  public com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnComparison value = null;

  public SymbolDefnComparisonHolder ()
  {
  }

  public SymbolDefnComparisonHolder (com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnComparison initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces any earlier value with a newly decoded struct.
    value = com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnComparisonHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnComparisonHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnComparisonHelper.type ();
  }

}
