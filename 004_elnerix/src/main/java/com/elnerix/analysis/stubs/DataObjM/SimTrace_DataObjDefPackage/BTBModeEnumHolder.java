/*
 * Wraps one BTBModeEnum so it can be passed as an out or inout parameter. Stream reading, writing
 * and the TypeCode are handled by BTBModeEnumHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage;

public final class BTBModeEnumHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Stays null until a constructor or _read assigns it.
   */
  public com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.BTBModeEnum value = null;

  public BTBModeEnumHolder ()
  {
  }

  public BTBModeEnumHolder (com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.BTBModeEnum initialValue)
  {
    value = initialValue;
  }

  /**
   * Overwrites value with the instance read by BTBModeEnumHelper.
   */
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.BTBModeEnumHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.BTBModeEnumHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.BTBModeEnumHelper.type ();
  }

}
