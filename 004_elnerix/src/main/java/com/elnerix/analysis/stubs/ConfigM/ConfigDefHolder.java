/*
 * Holds a ConfigDef reference in a public value field for out and inout arguments. Reading,
 * writing and the type code are all delegated to ConfigDefHelper.
 */
package com.elnerix.analysis.stubs.ConfigM;

public final class ConfigDefHolder implements org.omg.CORBA.portable.Streamable
{
  public com.elnerix.analysis.stubs.ConfigM.ConfigDef value = null;

  public ConfigDefHolder ()
  {
  }

  public ConfigDefHolder (com.elnerix.analysis.stubs.ConfigM.ConfigDef initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value with the reference read from the stream.
    value = com.elnerix.analysis.stubs.ConfigM.ConfigDefHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.ConfigM.ConfigDefHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.ConfigM.ConfigDefHelper.type ();
  }

}
