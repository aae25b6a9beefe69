/*
 * Wraps a Collection_ConfigDef reference in a public mutable value field, so it can be passed as
 * an out or inout argument. _read, _write and _type each hand off to Collection_ConfigDefHelper.
 */
package com.elnerix.analysis.stubs.ConfigM;

public final class Collection_ConfigDefHolder implements org.omg.CORBA.portable.Streamable
{
  public com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDef value = null;

  public Collection_ConfigDefHolder ()
  {
  }

  public Collection_ConfigDefHolder (com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDef initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value with the reference taken from the stream, and the previous reference is
    // dropped.
    value = com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefHelper.type ();
  }

}
