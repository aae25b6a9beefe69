/*
 * Boxes one QueryDefn as a Streamable for out and inout CORBA arguments; QueryDefnHelper does the
 * reading and writing and supplies the struct TypeCode.
 */
package com.elnerix.analysis.stubs.EventSelectorDef;

/**
 * CORBA holder for a {@link QueryDefn} value.
 */
public final class QueryDefnHolder implements org.omg.CORBA.portable.Streamable
{
  public com.elnerix.analysis.stubs.EventSelectorDef.QueryDefn value = null;

  public QueryDefnHolder ()
  {
  }

  public QueryDefnHolder (com.elnerix.analysis.stubs.EventSelectorDef.QueryDefn initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces any earlier value with a new QueryDefn decoded from the stream.
    value = com.elnerix.analysis.stubs.EventSelectorDef.QueryDefnHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.EventSelectorDef.QueryDefnHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.EventSelectorDef.QueryDefnHelper.type ();
  }

}
