/*
 * Mutable box for passing an ARM_ETM_ViewData_ConfigDef as an out or inout argument; _read, _write
 * and _type delegate to the helper, and value starts as null.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

public final class ARM_ETM_ViewData_ConfigDefHolder implements org.omg.CORBA.portable.Streamable
{
  public ARM_ETM_ViewData_ConfigDef value = null;
  public ARM_ETM_ViewData_ConfigDefHolder()
  {
  }
  public ARM_ETM_ViewData_ConfigDefHolder (ARM_ETM_ViewData_ConfigDef initialValue)
  {
    value = initialValue;
  }
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = ARM_ETM_ViewData_ConfigDefHelper.read (i);
  }
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    ARM_ETM_ViewData_ConfigDefHelper.write (o, value);
  }
  public org.omg.CORBA.TypeCode _type ()
  {
    return ARM_ETM_ViewData_ConfigDefHelper.type ();
  }
}
