/*
 * A Streamable wrapper around one NexusAHBBusTrace_ConfigDef reference for out or inout arguments;
 * _read replaces value with what NexusAHBBusTrace_ConfigDefHelper reads, and _write sends value
 * back through that helper.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

public final class NexusAHBBusTrace_ConfigDefHolder implements org.omg.CORBA.portable.Streamable
{
 public NexusAHBBusTrace_ConfigDef value = null;

  public NexusAHBBusTrace_ConfigDefHolder ()
  {
  }

  public NexusAHBBusTrace_ConfigDefHolder (NexusAHBBusTrace_ConfigDef initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = NexusAHBBusTrace_ConfigDefHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    NexusAHBBusTrace_ConfigDefHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return NexusAHBBusTrace_ConfigDefHelper.type ();
  }

}
