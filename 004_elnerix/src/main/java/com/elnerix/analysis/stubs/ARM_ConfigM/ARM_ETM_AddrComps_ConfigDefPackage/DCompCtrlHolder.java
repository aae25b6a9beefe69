/*
 * Holds one mutable DCompCtrl, null by default, and routes CORBA stream reads, writes and type
 * lookup for it through DCompCtrlHelper.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage;

public final class DCompCtrlHolder implements org.omg.CORBA.portable.Streamable
{
  public DCompCtrl value = null;

  public DCompCtrlHolder()
  {
  }

  public DCompCtrlHolder (DCompCtrl initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = DCompCtrlHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    DCompCtrlHelper.write (o,value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return DCompCtrlHelper.type ();
  }

}
