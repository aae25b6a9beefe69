/*
 * Holds a mutable AccessType reference, null until set, and passes CORBA stream reads, writes and
 * type queries for it to AccessTypeHelper; _read replaces the held value.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage;

public final class AccessTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public AccessType value = null;

  public AccessTypeHolder()
  {
  }

  public AccessTypeHolder (AccessType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = AccessTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    AccessTypeHelper.write (o,value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return AccessTypeHelper.type ();
  }

}
