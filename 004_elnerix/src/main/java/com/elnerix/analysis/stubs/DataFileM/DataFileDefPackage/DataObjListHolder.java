/*
 * Wraps a DataObjDef array in a public mutable field so the sequence can travel as an out or inout
 * parameter; reading, writing and the TypeCode all come from DataObjListHelper, the helper
 * DataFileDefPOA uses for getDataObjs replies.
 */
package com.elnerix.analysis.stubs.DataFileM.DataFileDefPackage;

public final class DataObjListHolder implements org.omg.CORBA.portable.Streamable
{
  public com.elnerix.analysis.stubs.DataObjM.DataObjDef value[] = null;

  public DataObjListHolder ()
  {
  }

  public DataObjListHolder (com.elnerix.analysis.stubs.DataObjM.DataObjDef[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnerix.analysis.stubs.DataFileM.DataFileDefPackage.DataObjListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.DataFileM.DataFileDefPackage.DataObjListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.DataFileM.DataFileDefPackage.DataObjListHelper.type ();
  }

}
