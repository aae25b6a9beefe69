/*
 * Holds a BW reference as a CORBA Streamable whose _read, _write and _type delegate to BWHelper,
 * with _read replacing the held value.
 */
package com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/** 
 * Data type to select between BW1 and BW2
 */
public final class BWHolder
implements Streamable
{
  /**
   * Null until assigned through the constructor, directly or by _read.
   */
  public BW value = null;

  public BWHolder ()
  {
  }

  public BWHolder (final BW initialValue)
  {
    value = initialValue;
  }

  public void _read (final InputStream i)
  {
    value = BWHelper.read (i);
  }

  public void _write (final OutputStream o)
  {
    BWHelper.write (o,value);
  }

  public TypeCode _type ()
  {
    return BWHelper.type ();
  }

}
