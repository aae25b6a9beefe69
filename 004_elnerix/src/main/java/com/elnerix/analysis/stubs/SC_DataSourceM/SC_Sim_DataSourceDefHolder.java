/*
 * Holds an SC_Sim_DataSourceDef reference in a public, mutable value field so it can serve as an
 * out or inout parameter. Its _read, _write and _type methods all delegate to
 * SC_Sim_DataSourceDefHelper.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

public final class SC_Sim_DataSourceDefHolder implements org.omg.CORBA.portable.Streamable
{
  public SC_Sim_DataSourceDef value = null;

  public SC_Sim_DataSourceDefHolder ()
  {
  }

  public SC_Sim_DataSourceDefHolder (SC_Sim_DataSourceDef initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = SC_Sim_DataSourceDefHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    SC_Sim_DataSourceDefHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return SC_Sim_DataSourceDefHelper.type ();
  }

}
