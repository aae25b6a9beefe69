/*
 * Wraps a String array typed as ColumnNameList for out and inout parameters. Reading, writing and
 * the TypeCode are all handled by ColumnNameListHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage;

public final class ColumnNameListHolder implements org.omg.CORBA.portable.Streamable
{
  public String value[] = null;

  public ColumnNameListHolder ()
  {
  }

  public ColumnNameListHolder (String[] initialValue)
  {
    value = initialValue;
  }

  /**
   * Replaces value with the new array read from the stream; the previous array is left untouched.
   */
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.ColumnNameListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.ColumnNameListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.ColumnNameListHelper.type ();
  }

}
