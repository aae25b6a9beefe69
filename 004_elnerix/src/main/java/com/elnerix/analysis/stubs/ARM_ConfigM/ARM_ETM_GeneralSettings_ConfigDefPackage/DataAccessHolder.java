/*
 * Holds one DataAccess in a public field that can be reassigned, so the value can be written to
 * and read from CORBA streams through DataAccessHelper, which also supplies the type code that
 * _type returns.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage;

public final class DataAccessHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until the one-argument constructor, a caller or _read assigns it.
   */
  public com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.DataAccess value = null;

  public DataAccessHolder ()
  {
  }

  public DataAccessHolder (com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.DataAccess initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.DataAccessHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // Encodes the instance that the field currently holds and leaves the field unchanged.
    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.DataAccessHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.DataAccessHelper.type ();
  }

}
