/*
 * Mutable box for one NexusCoreTrace_ConfigDef reference, letting IDL out and inout parameters
 * return a value. The no-argument constructor leaves value null until _read or the caller fills
 * it.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

public final class NexusCoreTrace_ConfigDefHolder
  implements org.omg.CORBA.portable.Streamable
{
  public com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDef value;

  public NexusCoreTrace_ConfigDefHolder ()
  {
  }

  public NexusCoreTrace_ConfigDefHolder (com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDef initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream input)
  {
    value = com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefHelper.read (input);
  }

  public void _write (org.omg.CORBA.portable.OutputStream output)
  {
    com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefHelper.write (output, value);
  }

  /**
   * Reports the helper's cached TypeCode, so after the first call every holder shares the same
   * instance.
   */
  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefHelper.type ();
  }

}
