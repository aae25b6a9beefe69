/*
 * Holds an ABTimer_DataObjDef reference in a public mutable field so it can be passed as an out or
 * inout parameter; _read, _write and _type delegate to ABTimer_DataObjDefHelper.
 */
package com.elnerix.analysis.stubs.DataObjM;

public final class ABTimer_DataObjDefHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until it is set by the constructor or replaced by _read.
   */
  public com.elnerix.analysis.stubs.DataObjM.ABTimer_DataObjDef value = null;

  public ABTimer_DataObjDefHolder ()
  {
  }

  public ABTimer_DataObjDefHolder (com.elnerix.analysis.stubs.DataObjM.ABTimer_DataObjDef initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnerix.analysis.stubs.DataObjM.ABTimer_DataObjDefHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.DataObjM.ABTimer_DataObjDefHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.DataObjM.ABTimer_DataObjDefHelper.type ();
  }

}
