/*
 * Keeps one mutable CNTID, null until set, and delegates CORBA stream reading, writing and type
 * lookup for it to CNTIDHelper.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefPackage;

public final class CNTIDHolder implements org.omg.CORBA.portable.Streamable
{
  public CNTID value = null;

  public CNTIDHolder()
  {
  }

  public CNTIDHolder (CNTID initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = CNTIDHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    CNTIDHelper.write (o,value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return CNTIDHelper.type ();
  }

}
