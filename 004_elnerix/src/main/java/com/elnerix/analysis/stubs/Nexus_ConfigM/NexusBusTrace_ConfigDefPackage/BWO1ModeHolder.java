/*
 * Carries a BWO1Mode reference as a CORBA Streamable, delegating stream reads, stream writes and
 * the type code to BWO1ModeHelper; _read replaces the current value.
 */
package com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/** 
 * Data Type to select Compare Mode for Owner-ID1 1. DATA value  2. Address value  3. Both
 */
public final class BWO1ModeHolder
implements Streamable
{
  /**
   * Null after the no-argument constructor until assigned or read from a stream.
   */
  public BWO1Mode value = null;

  public BWO1ModeHolder ()
  {
  }

  public BWO1ModeHolder (final BWO1Mode initialValue)
  {
    value = initialValue;
  }

  public void _read (final InputStream i)
  {
    value = BWO1ModeHelper.read (i);
  }

  public void _write (final OutputStream o)
  {
    BWO1ModeHelper.write (o,value);
  }

  public TypeCode _type ()
  {
    return BWO1ModeHelper.type ();
  }

}
