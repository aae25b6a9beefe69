/*
 * Carries a DataFileDef reference in a public mutable field so it can serve as an out or inout
 * parameter; _read, _write and _type all forward to DataFileDefHelper.
 */
package com.elnerix.analysis.stubs.DataFileM;

public final class DataFileDefHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until it is set through the constructor or replaced by _read.
   */
  public com.elnerix.analysis.stubs.DataFileM.DataFileDef value = null;

  public DataFileDefHolder ()
  {
  }

  public DataFileDefHolder (com.elnerix.analysis.stubs.DataFileM.DataFileDef initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnerix.analysis.stubs.DataFileM.DataFileDefHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.DataFileM.DataFileDefHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.DataFileM.DataFileDefHelper.type ();
  }

}
