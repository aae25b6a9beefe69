/*
 * Stores one mutable CTXIdCompCtrl, null until assigned, and hands CORBA stream input, output and
 * type queries for it to CTXIdCompCtrlHelper.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage;

public final class CTXIdCompCtrlHolder implements org.omg.CORBA.portable.Streamable
{
  public CTXIdCompCtrl value = null;

  public CTXIdCompCtrlHolder()
  {
  }

  public CTXIdCompCtrlHolder (CTXIdCompCtrl initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = CTXIdCompCtrlHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    CTXIdCompCtrlHelper.write (o,value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return CTXIdCompCtrlHelper.type ();
  }

}
