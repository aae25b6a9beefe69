/*
 * Holder used where IDL passes a NexusBusTrace_ConfigDef as out or inout; the caller reads the
 * result from the public value field after the call.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

public final class NexusBusTrace_ConfigDefHolder
  implements org.omg.CORBA.portable.Streamable
{
  public com.elnerix.analysis.stubs.SC_ConfigM.NexusBusTrace_ConfigDef value;

  public NexusBusTrace_ConfigDefHolder ()
  {
  }

  public NexusBusTrace_ConfigDefHolder (com.elnerix.analysis.stubs.SC_ConfigM.NexusBusTrace_ConfigDef initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream input)
  {
    value = com.elnerix.analysis.stubs.SC_ConfigM.NexusBusTrace_ConfigDefHelper.read (input);
  }

  /**
   * _read, _write and _type all defer to NexusBusTrace_ConfigDefHelper, so the marshalling rules
   * live in one place.
   */
  public void _write (org.omg.CORBA.portable.OutputStream output)
  {
    com.elnerix.analysis.stubs.SC_ConfigM.NexusBusTrace_ConfigDefHelper.write (output, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.SC_ConfigM.NexusBusTrace_ConfigDefHelper.type ();
  }

}
