/*
 * Wraps a single EventTraceRec in a Streamable for CORBA out or inout arguments, sending every
 * read, write and type request to EventTraceRecHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class EventTraceRecHolder implements Streamable
{
  /**
   * Null until set by the constructor or _read; _write hands it to the helper as is.
   */
  public EventTraceRec value = null;

  public EventTraceRecHolder ()
  {
  }

  public EventTraceRecHolder (EventTraceRec initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream istream)
  {
    value = EventTraceRecHelper.read (istream);
  }

  public void _write (OutputStream ostream)
  {
    EventTraceRecHelper.write (ostream, value);
  }

  public TypeCode _type ()
  {
    return EventTraceRecHelper.type ();
  }

}
