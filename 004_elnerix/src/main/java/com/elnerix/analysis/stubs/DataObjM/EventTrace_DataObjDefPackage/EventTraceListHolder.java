/*
 * Wraps an EventTraceRec array in a Streamable so it can travel as a CORBA out or inout argument;
 * _read, _write and _type all hand off to EventTraceListHelper, so the holder adds no encoding of
 * its own.
 */
package com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class EventTraceListHolder implements Streamable
{
  /**
   * Starts null; _read replaces the reference with whatever the helper returns, and _write passes
   * it on unchanged, including null.
   */
  public EventTraceRec [] value = null;

  public EventTraceListHolder ()
  {
  }

  public EventTraceListHolder (EventTraceRec[] initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream istream)
  {
    value = EventTraceListHelper.read (istream);
  }

  public void _write (OutputStream ostream)
  {
    EventTraceListHelper.write (ostream, value);
  }

  public TypeCode _type ()
  {
    return EventTraceListHelper.type ();
  }

}
