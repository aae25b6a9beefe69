/*
 * Carries an MCU_CFv1_DataSourceDef reference for CORBA out and inout parameters, and reads,
 * writes and types it through MCU_CFv1_DataSourceDefHelper.
 */
package com.elnerix.analysis.stubs.MCU_DataSourceM;

public final class MCU_CFv1_DataSourceDefHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Starts null; _read replaces it, and _write sends whatever it holds at that moment.
   */
  public MCU_CFv1_DataSourceDef value = null;

  public MCU_CFv1_DataSourceDefHolder ()
  {
  }

  public MCU_CFv1_DataSourceDefHolder (MCU_CFv1_DataSourceDef initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = MCU_CFv1_DataSourceDefHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    MCU_CFv1_DataSourceDefHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return MCU_CFv1_DataSourceDefHelper.type ();
  }

}
