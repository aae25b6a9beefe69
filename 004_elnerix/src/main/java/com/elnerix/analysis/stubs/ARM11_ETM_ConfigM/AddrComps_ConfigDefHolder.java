/*
 * Holds one AddrComps_ConfigDef reference in its public value field so it can be passed as a CORBA
 * out or inout parameter. _read and _write hand the stream to the Helper's read and write, and
 * _type reports the Helper's type code. value starts null unless the constructor is given one.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

public final class AddrComps_ConfigDefHolder implements org.omg.CORBA.portable.Streamable
{
  public com.elnerix.analysis.stubs.ARM11_ETM_ConfigM.AddrComps_ConfigDef value = null;

  public AddrComps_ConfigDefHolder ()
  {
  }

  public AddrComps_ConfigDefHolder (com.elnerix.analysis.stubs.ARM11_ETM_ConfigM.AddrComps_ConfigDef initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnerix.analysis.stubs.ARM11_ETM_ConfigM.AddrComps_ConfigDefHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.ARM11_ETM_ConfigM.AddrComps_ConfigDefHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.ARM11_ETM_ConfigM.AddrComps_ConfigDefHelper.type ();
  }

}
