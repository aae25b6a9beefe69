/*
 * Wraps one DataCompID in a mutable public field so it can be streamed; _read and _write pass that
 * field to DataCompIDHelper, and _type returns that helper's type code.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_DataComps_ConfigDefPackage;

public final class DataCompIDHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Stays null until the one-argument constructor, a caller or _read assigns it.
   */
  public com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_DataComps_ConfigDefPackage.DataCompID value = null;

  public DataCompIDHolder ()
  {
  }

  public DataCompIDHolder (com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_DataComps_ConfigDefPackage.DataCompID initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces any earlier value with the instance that the helper decodes from the stream.
    value = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_DataComps_ConfigDefPackage.DataCompIDHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_DataComps_ConfigDefPackage.DataCompIDHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_DataComps_ConfigDefPackage.DataCompIDHelper.type ();
  }

}
