/*
 * Keeps an AluAgu_DataObjDef reference in a public mutable field for out and inout parameters;
 * stream reading and writing and the TypeCode come from AluAgu_DataObjDefHelper.
 */
package com.elnerix.analysis.stubs.DataObjM;

public final class AluAgu_DataObjDefHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until it is assigned through the constructor or overwritten by _read.
   */
  public com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDef value = null;

  public AluAgu_DataObjDefHolder ()
  {
  }

  public AluAgu_DataObjDefHolder (com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDef initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDefHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDefHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDefHelper.type ();
  }

}
