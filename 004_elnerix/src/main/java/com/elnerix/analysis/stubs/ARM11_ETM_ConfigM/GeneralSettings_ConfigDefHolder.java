/*
 * Holds one GeneralSettings_ConfigDef reference for out and inout parameter passing, with _read,
 * _write and _type all delegating to GeneralSettings_ConfigDefHelper.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class GeneralSettings_ConfigDefHolder implements Streamable
{
  /**
   * Null until it is set by a constructor or by _read from a stream.
   */
  public GeneralSettings_ConfigDef value = null;

  public GeneralSettings_ConfigDefHolder ()
  {
  }

  public GeneralSettings_ConfigDefHolder (GeneralSettings_ConfigDef initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = GeneralSettings_ConfigDefHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    GeneralSettings_ConfigDefHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return GeneralSettings_ConfigDefHelper.type ();
  }

}
