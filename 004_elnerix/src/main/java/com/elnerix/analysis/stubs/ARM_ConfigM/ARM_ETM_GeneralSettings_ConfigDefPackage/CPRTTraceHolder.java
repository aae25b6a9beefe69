/*
 * Keeps one CPRTTrace in a public field that a caller can set, or read after streaming; _read,
 * _write and _type each call the matching method of CPRTTraceHelper.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage;

public final class CPRTTraceHolder implements org.omg.CORBA.portable.Streamable
{
  public com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CPRTTrace value = null;

  public CPRTTraceHolder ()
  {
  }

  public CPRTTraceHolder (com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CPRTTrace initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Assigns a new reference to the field rather than changing the earlier instance, which is
    // shared and has no setter.
    value = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CPRTTraceHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CPRTTraceHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CPRTTraceHelper.type ();
  }

}
