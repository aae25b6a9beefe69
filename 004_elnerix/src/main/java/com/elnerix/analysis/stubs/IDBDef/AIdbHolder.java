/*
 * Wraps one AIdb reference for out and inout parameters, streaming it through AIdbHelper's read,
 * write and type.
 */
package com.elnerix.analysis.stubs.IDBDef;

public final class AIdbHolder implements org.omg.CORBA.portable.Streamable
{
  public AIdb value = null;

  public AIdbHolder ()
  {
  }

  public AIdbHolder (AIdb initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = AIdbHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    AIdbHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return AIdbHelper.type ();
  }

}
