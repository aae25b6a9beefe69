/*
 * Holds a View reference for out and inout parameters; value starts as null and is read, written
 * and typed through ViewHelper.
 */
package com.elnerix.analysis.stubs.ViewGenDef;

// 用来数据细化的符号管理接口符号管理器的定义
public final class ViewHolder implements org.omg.CORBA.portable.Streamable
{
  public View value = null;

  public ViewHolder ()
  {
  }

  public ViewHolder (View initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = ViewHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    ViewHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return ViewHelper.type ();
  }

}
