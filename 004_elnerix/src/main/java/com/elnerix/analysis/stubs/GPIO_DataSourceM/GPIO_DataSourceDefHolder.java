/*
 * Carries a GPIO data source reference for out and inout parameters, reading and writing it
 * through the Helper so the value is replaced in place.
 */
package com.elnerix.analysis.stubs.GPIO_DataSourceM;

public final class GPIO_DataSourceDefHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Starts null; _read overwrites it and _write sends whatever it currently holds.
   */
  public GPIO_DataSourceDef value = null;

  public GPIO_DataSourceDefHolder ()
  {
  }

  public GPIO_DataSourceDefHolder (GPIO_DataSourceDef initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnerix.analysis.stubs.GPIO_DataSourceM.GPIO_DataSourceDefHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.GPIO_DataSourceM.GPIO_DataSourceDefHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.GPIO_DataSourceM.GPIO_DataSourceDefHelper.type ();
  }

}
