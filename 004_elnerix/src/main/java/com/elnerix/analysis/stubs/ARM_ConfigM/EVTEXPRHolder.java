/*
 * Wraps one EVTEXPR so it can be read from or written to a stream in place, delegating decoding,
 * encoding and the type code to EVTEXPRHelper; value stays null until the constructor or _read
 * sets it.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;


public final class EVTEXPRHolder
        implements org.omg.CORBA.portable.Streamable
{
  public com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPR value = null;

  public EVTEXPRHolder ()
  {
  }

  public EVTEXPRHolder (com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPR initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPRHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPRHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPRHelper.type ();
  }

}
