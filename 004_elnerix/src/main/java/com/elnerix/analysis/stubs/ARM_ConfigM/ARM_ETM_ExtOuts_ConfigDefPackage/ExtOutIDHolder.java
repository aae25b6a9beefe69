/*
 * Carries one ExtOutID in a public field so it can move through CORBA streams; reading, writing
 * and the type code are all handed to ExtOutIDHelper.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDefPackage;

public final class ExtOutIDHolder implements org.omg.CORBA.portable.Streamable
{
  public com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDefPackage.ExtOutID value = null;

  public ExtOutIDHolder ()
  {
  }

  public ExtOutIDHolder (com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDefPackage.ExtOutID initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDefPackage.ExtOutIDHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // Passes the field as it stands, including null if nothing has been assigned yet.
    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDefPackage.ExtOutIDHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDefPackage.ExtOutIDHelper.type ();
  }

}
