/*
 * Wraps one SC_VTB_DataSourceDef reference in the mutable value field so it can be passed as an
 * out or inout parameter. _read, _write and _type all delegate to SC_VTB_DataSourceDefHelper, so
 * the wire form and type code are the Helper's.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

public final class SC_VTB_DataSourceDefHolder implements org.omg.CORBA.portable.Streamable{
  public com.elnerix.analysis.stubs.SC_DataSourceM.SC_VTB_DataSourceDef value = null;

  public SC_VTB_DataSourceDefHolder(){}
  public SC_VTB_DataSourceDefHolder(com.elnerix.analysis.stubs.SC_DataSourceM.SC_VTB_DataSourceDef initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value with whatever reference the Helper unmarshals from the stream.
    value = com.elnerix.analysis.stubs.SC_DataSourceM.SC_VTB_DataSourceDefHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.SC_DataSourceM.SC_VTB_DataSourceDefHelper.write(o,value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return com.elnerix.analysis.stubs.SC_DataSourceM.SC_VTB_DataSourceDefHelper.type();
  }

}
