/*
 * Carries one NexusAXIBusTrace_ConfigDef reference as a Streamable, so the ORB can fill it or send
 * it for out and inout arguments. Each stream and type method hands off to
 * NexusAXIBusTrace_ConfigDefHelper, and value stays null until set.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

public final class NexusAXIBusTrace_ConfigDefHolder implements org.omg.CORBA.portable.Streamable
{
 public NexusAXIBusTrace_ConfigDef value = null;

  public NexusAXIBusTrace_ConfigDefHolder ()
  {
  }

  public NexusAXIBusTrace_ConfigDefHolder (NexusAXIBusTrace_ConfigDef initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = NexusAXIBusTrace_ConfigDefHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    NexusAXIBusTrace_ConfigDefHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return NexusAXIBusTrace_ConfigDefHelper.type ();
  }

}
