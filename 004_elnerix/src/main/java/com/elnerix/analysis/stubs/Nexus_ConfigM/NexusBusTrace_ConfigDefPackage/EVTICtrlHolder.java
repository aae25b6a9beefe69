/*
 * Keeps an EVTICtrl reference as a CORBA Streamable; _read, _write and _type pass through to
 * EVTICtrlHelper, with _read overwriting the held value.
 */
package com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/** 
 * Data type to determine the behavior of Incoming Event Control
 */
public final class EVTICtrlHolder
implements Streamable
{
  /**
   * Null until given by the constructor, assignment or _read.
   */
  public EVTICtrl value = null;

  public EVTICtrlHolder ()
  {
  }

  public EVTICtrlHolder (final EVTICtrl initialValue)
  {
    value = initialValue;
  }

  public void _read (final InputStream i)
  {
    value = EVTICtrlHelper.read (i);
  }

  public void _write (final OutputStream o)
  {
    EVTICtrlHelper.write (o,value);
  }

  public TypeCode _type ()
  {
    return EVTICtrlHelper.type ();
  }

}
