/*
 * Carries one ARM_ETM_Port_Collection_ConfigDef reference for CORBA out and inout parameters.
 * value is null unless a value is passed in. _read, _write and _type all delegate to
 * ARM_ETM_Port_Collection_ConfigDefHelper, so marshalling always matches that Helper.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

public final class ARM_ETM_Port_Collection_ConfigDefHolder implements org.omg.CORBA.portable.Streamable
{
  public ARM_ETM_Port_Collection_ConfigDef value = null;

  public ARM_ETM_Port_Collection_ConfigDefHolder ()
  {
  }

  public ARM_ETM_Port_Collection_ConfigDefHolder (ARM_ETM_Port_Collection_ConfigDef initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = ARM_ETM_Port_Collection_ConfigDefHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    ARM_ETM_Port_Collection_ConfigDefHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return ARM_ETM_Port_Collection_ConfigDefHelper.type ();
  }

}
