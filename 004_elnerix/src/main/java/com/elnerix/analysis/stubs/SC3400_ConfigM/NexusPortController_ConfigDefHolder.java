/*
 * Holds a NexusPortController_ConfigDef reference in the mutable value field, initially null, for
 * use as a CORBA out or inout argument. Marshalling and the reported TypeCode come from
 * NexusPortController_ConfigDefHelper, so _read replaces value with a narrowed reference and
 * _write sends value as it is.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

public final class NexusPortController_ConfigDefHolder
         implements org.omg.CORBA.portable.Streamable
{
  public com.elnerix.analysis.stubs.SC3400_ConfigM.NexusPortController_ConfigDef  value = null;

  public NexusPortController_ConfigDefHolder ()
  {
  }

  public NexusPortController_ConfigDefHolder (com.elnerix.analysis.stubs.SC3400_ConfigM.NexusPortController_ConfigDef initialValue)
  {
    this.value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    this.value = com.elnerix.analysis.stubs.SC3400_ConfigM.NexusPortController_ConfigDefHelper.read(i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    NexusPortController_ConfigDefHelper.write(o,this.value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.SC3400_ConfigM.NexusPortController_ConfigDefHelper.type();
  }
}
