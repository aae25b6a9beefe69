/*
 * A mutable box that lets a VGen reference serve as an out or inout parameter, with all stream
 * work done by VGenHelper.
 */
package com.elnerix.analysis.stubs.ViewGenDef;

// 生成数据视图的对象引用
public final class VGenHolder implements org.omg.CORBA.portable.Streamable
{
  public VGen value = null;

  public VGenHolder ()
  {
  }

  public VGenHolder (VGen initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = VGenHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    VGenHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return VGenHelper.type ();
  }

}
