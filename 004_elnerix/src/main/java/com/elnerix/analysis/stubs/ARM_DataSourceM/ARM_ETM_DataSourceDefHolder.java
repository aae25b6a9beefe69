/*
 * Holds an ARM_ETM_DataSourceDef reference for CORBA out and inout parameters. Reading, writing
 * and the type code come from ARM_ETM_DataSourceDefHelper, so a reference read through _read is
 * narrowed the same way as a direct helper read.
 */
package com.elnerix.analysis.stubs.ARM_DataSourceM;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ARM_ETM_DataSourceDefHolder implements Streamable
{
  /**
   * Null until assigned or filled by _read.
   */
  public com.elnerix.analysis.stubs.ARM_DataSourceM.ARM_ETM_DataSourceDef value = null;

  public ARM_ETM_DataSourceDefHolder ()
  {
  }

  public ARM_ETM_DataSourceDefHolder (com.elnerix.analysis.stubs.ARM_DataSourceM.ARM_ETM_DataSourceDef initialValue)
  {
    value = initialValue;
  }

  @Override
  public void _read (InputStream i)
  {
    value = com.elnerix.analysis.stubs.ARM_DataSourceM.ARM_ETM_DataSourceDefHelper.read (i);
  }

  @Override
  public void _write (OutputStream o)
  {
    com.elnerix.analysis.stubs.ARM_DataSourceM.ARM_ETM_DataSourceDefHelper.write (o, value);
  }

  @Override
  public TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.ARM_DataSourceM.ARM_ETM_DataSourceDefHelper.type ();
  }

}
