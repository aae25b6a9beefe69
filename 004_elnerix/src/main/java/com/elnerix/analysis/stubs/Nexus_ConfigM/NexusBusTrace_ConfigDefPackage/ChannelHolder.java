/*
 * Keeps a Channel reference as a CORBA Streamable; _read, _write and _type pass through to
 * ChannelHelper, with _read overwriting the held value.
 */
package com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/** 
 * Data type to select channel (CH1/CH2 )
 */
public final class ChannelHolder
implements Streamable
{
  /**
   * Null until given by the constructor, assignment or _read.
   */
  public Channel value = null;

  public ChannelHolder ()
  {
  }

  public ChannelHolder (final Channel initialValue)
  {
    value = initialValue;
  }

  public void _read (final InputStream i)
  {
    value = ChannelHelper.read (i);
  }

  public void _write (final OutputStream o)
  {
    ChannelHelper.write (o,value);
  }

  public TypeCode _type ()
  {
    return ChannelHelper.type ();
  }

}
