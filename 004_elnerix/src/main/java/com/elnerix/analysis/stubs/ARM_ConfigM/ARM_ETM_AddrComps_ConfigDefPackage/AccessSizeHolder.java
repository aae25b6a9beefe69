/*
 * Wraps one AccessSize in a mutable field, null until set, so it can be read from or written to a
 * CORBA stream; reading, writing and type lookup all go to AccessSizeHelper.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage;

public final class AccessSizeHolder implements org.omg.CORBA.portable.Streamable
{
  public AccessSize value = null;

  public AccessSizeHolder()
  {
  }

  public AccessSizeHolder (AccessSize initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = AccessSizeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    AccessSizeHelper.write (o,value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return AccessSizeHelper.type ();
  }

}
