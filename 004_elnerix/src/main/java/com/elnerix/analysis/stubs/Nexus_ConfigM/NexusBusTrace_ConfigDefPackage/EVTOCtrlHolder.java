/*
 * Keeps an EVTOCtrl reference as a CORBA Streamable; _read, _write and _type pass through to
 * EVTOCtrlHelper, with _read overwriting the held value.
 */
package com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/** 
 * Data type to determine the behavior of Outgoing Event Control
 */
public final class EVTOCtrlHolder
implements Streamable
{
  /**
   * Null until given by the constructor, assignment or _read.
   */
  public EVTOCtrl value = null;

  public EVTOCtrlHolder ()
  {
  }

  public EVTOCtrlHolder (final EVTOCtrl initialValue)
  {
    value = initialValue;
  }

  public void _read (final InputStream i)
  {
    value = EVTOCtrlHelper.read (i);
  }

  public void _write (final OutputStream o)
  {
    EVTOCtrlHelper.write (o,value);
  }

  public TypeCode _type ()
  {
    return EVTOCtrlHelper.type ();
  }

}
