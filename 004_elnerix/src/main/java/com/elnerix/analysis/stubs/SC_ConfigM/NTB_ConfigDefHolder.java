/*
 * Wraps one NTB_ConfigDef reference in a mutable box so that CORBA out and inout parameters can
 * hand a new value back. All marshalling and the TypeCode come from NTB_ConfigDefHelper.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

public final class NTB_ConfigDefHolder
  implements org.omg.CORBA.portable.Streamable
{
  public com.elnerix.analysis.stubs.SC_ConfigM.NTB_ConfigDef value;

  public NTB_ConfigDefHolder ()
  {
  }

  public NTB_ConfigDefHolder (com.elnerix.analysis.stubs.SC_ConfigM.NTB_ConfigDef initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream input)
  {
    // Replaces value with whatever reference the stream carries; if the stream holds a null
    // reference, value becomes null.
    value = com.elnerix.analysis.stubs.SC_ConfigM.NTB_ConfigDefHelper.read (input);
  }

  public void _write (org.omg.CORBA.portable.OutputStream output)
  {
    com.elnerix.analysis.stubs.SC_ConfigM.NTB_ConfigDefHelper.write (output, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.SC_ConfigM.NTB_ConfigDefHelper.type ();
  }

}
