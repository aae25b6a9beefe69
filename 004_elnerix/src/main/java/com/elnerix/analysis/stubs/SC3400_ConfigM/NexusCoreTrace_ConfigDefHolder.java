/*
 * Carries one NexusCoreTrace_ConfigDef reference in a public value field, null until set, so it
 * can serve as a CORBA out or inout parameter. _read, _write and _type all delegate to
 * NexusCoreTrace_ConfigDefHelper, so this type marshals exactly as that Helper does.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

public final class NexusCoreTrace_ConfigDefHolder
         implements org.omg.CORBA.portable.Streamable
{
  public com.elnerix.analysis.stubs.SC3400_ConfigM.NexusCoreTrace_ConfigDef  value = null;

  public NexusCoreTrace_ConfigDefHolder ()
  {
  }

  public NexusCoreTrace_ConfigDefHolder (com.elnerix.analysis.stubs.SC3400_ConfigM.NexusCoreTrace_ConfigDef initialValue)
  {
    this.value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    this.value = com.elnerix.analysis.stubs.SC3400_ConfigM.NexusCoreTrace_ConfigDefHelper.read(i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    NexusCoreTrace_ConfigDefHelper.write(o,this.value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.SC3400_ConfigM.NexusCoreTrace_ConfigDefHelper.type();
  }
}
