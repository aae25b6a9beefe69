/*
 * Holds one SimTraceConfigs for out and inout parameters, and delegates marshalling and the
 * TypeCode to SimTraceConfigsHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage;

public final class SimTraceConfigsHolder implements org.omg.CORBA.portable.Streamable
{
  public com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.SimTraceConfigs value = null;

  public SimTraceConfigsHolder ()
  {
  }

  public SimTraceConfigsHolder (com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.SimTraceConfigs initialValue)
  {
    value = initialValue;
  }

  /**
   * Replaces value with a freshly built record read from the stream.
   */
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.SimTraceConfigsHelper.read (i);
  }

  /**
   * value must be set beforehand: SimTraceConfigsHelper.write reads its fields directly, so a null
   * value raises NullPointerException.
   */
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.SimTraceConfigsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.SimTraceConfigsHelper.type ();
  }

}
