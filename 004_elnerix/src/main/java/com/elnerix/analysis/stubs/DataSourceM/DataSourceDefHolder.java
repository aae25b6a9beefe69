/*
 * Holds one DataSourceDef reference in a mutable public field so it can be passed as an out or
 * inout argument. _read, _write and _type all delegate to DataSourceDefHelper, and value stays
 * null until it is assigned or read.
 */
package com.elnerix.analysis.stubs.DataSourceM;

final public class DataSourceDefHolder implements org.omg.CORBA.portable.Streamable
{
  public com.elnerix.analysis.stubs.DataSourceM.DataSourceDef value = null;

  public DataSourceDefHolder ()
  {
  }

  public DataSourceDefHolder (com.elnerix.analysis.stubs.DataSourceM.DataSourceDef initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return DataSourceDefHelper.type ();
  }

}
